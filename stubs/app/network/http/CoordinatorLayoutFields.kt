package app.network.http

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat

// Stands in for CoordinatorLayout's private fields mLastInsets and mDrawStatusBarBackground, which
// the insets listener that R8 inlined into BackHandler reads and writes as C and D_3.
private val lastInsets = CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }
private val drawStatusBarBackground =
    CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }

var CoordinatorLayout.C: WindowInsetsCompat?
    get() = lastInsets.get(this) as WindowInsetsCompat?
    set(value) = lastInsets.set(this, value)

var CoordinatorLayout.D_3: Boolean
    get() = drawStatusBarBackground.getBoolean(this)
    set(value) = drawStatusBarBackground.setBoolean(this, value)
