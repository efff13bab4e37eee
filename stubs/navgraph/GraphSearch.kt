package navgraph

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

// Stands in for the Navigation library's NavGraph.findStartDestination under the name R8 gave it.
object GraphSearch {
    @JvmStatic
    fun findStartDestination(graph: NavGraph): NavDestination = graph.findStartDestination()
}
