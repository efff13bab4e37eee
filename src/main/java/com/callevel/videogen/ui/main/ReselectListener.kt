package com.callevel.videogen.ui.main

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

// Reselecting the current bottom-bar item does nothing.
class ReselectListener(val kind: Int) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
