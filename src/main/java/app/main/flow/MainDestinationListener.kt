package app.main.flow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.callevel.videogen.ui.main.MainActivity

// Shows the bottom bar on the tab screens and the progress card where the activity allows it.
class MainDestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.binding.bottomNavigationBar.isVisible = destination.id !in MainActivity.navigationIds
        activity.binding.card.isVisible = activity.shouldShowBottomBar(destination)
    }
}
