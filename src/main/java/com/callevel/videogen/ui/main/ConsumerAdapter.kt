package com.callevel.videogen.ui.main

import android.view.MenuItem
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

// Listeners chosen by kind: 11 navigates to a selected bottom-bar destination, 21 hands the
// system bar insets of the main screen to the view model and its fragments.
class ConsumerAdapter(val kind: Int, val target: Any) : NavigationBarView.OnItemSelectedListener,
    OnApplyWindowInsetsListener {
    val navController: NavController
        get() = target as NavController

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as MainActivity
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val viewModel = activity.viewModel
        viewModel.viewportWidth = bars.top
        viewModel.viewportHeight = bars.bottom
        viewModel.listeners.forEach { it.applyInsets(bars.top, bars.bottom) }
        return insets
    }
}
