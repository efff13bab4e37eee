package app.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider

// Stands in for the Navigation library's NavController as far as NavHostFragment's set-up, which
// R8 inlined into ViewModelInitializer, reaches into it: state that the library keeps internal.
// It holds that state and does not navigate.
open class NavController2(val context: Context) {
    val navigatorProvider = NavigatorProvider()
    var lifecycleOwner: LifecycleOwner? = null
    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
    var viewModel: NavControllerViewModel? = null
    val backQueue = ArrayDeque<Any>()
    var navigatorStateToRestore: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackStates = LinkedHashMap<String, ArrayDeque<BackStackEntryState>>()
    val backStackMap = LinkedHashMap<Int, String?>()
    var deepLinkHandled = false
    val navGraphLazy: Lazy<Any?> = lazy { NavInflater(context, navigatorProvider) }
    var graph: NavGraph? = null
        private set

    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        this.graph = graph
    }

    fun navigate(
        node: NavDestination,
        args: Bundle?,
        entry: NavBackStackEntry,
        restoredEntries: List<NavBackStackEntry>
    ) {
    }
}
