// Stands in for the destination listener that androidx.navigation.ui.NavigationUI adds in
// setupWithNavController(NavigationBarView, NavController): it checks the menu item of the
// current destination and removes itself once the view is gone.
package G1

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class BottomNavSyncListener(
    private val viewReference: WeakReference<out NavigationBarView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
