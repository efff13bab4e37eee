/*
 * Callback over a back-stack entry that sets the shared handled flag, then navigates to the stored
 * destination with the stored arguments and that entry.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

import kotlin.jvm.internal.Ref

class BackStackCallback(
    val handled: Ref.BooleanRef,
    val navController: NavController2,
    val destination: NavDestination,
    val args: Bundle?
) : (NavBackStackEntry) -> Unit {
    override fun invoke(it: NavBackStackEntry) {
        handled.element = true
        navController.navigate(destination, args, it, emptyList())
    }
}
