package navui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

// Stands in for Navigation UI's internal matchDestination: the destination or one of its parents
// has the id.
object DestinationMatcher {
    @JvmStatic
    fun matchDestination(destId: Int, destination: NavDestination): Boolean = destination.hierarchy.any { it.id == destId }
}
