package app.navigation

import androidx.navigation.fragment.NavHostFragment

// Stands in for NavHostFragment's private graphId field, which the controller set-up that R8
// inlined into ViewModelInitializer reads and writes as q0.
private val graphId = NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }

var NavHostFragment.q0: Int
    get() = graphId.getInt(this)
    set(value) = graphId.setInt(this, value)
