package app.delegate

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationBarView

// Stands in for Material fields that the library keeps private or package-private and that the
// code R8 inlined into DelegatingHandler reads: SwipeDismissBehavior's swipeDirection and
// NavigationBarView's item listeners.
private val swipeDirectionField =
    SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }
private val selectedListenerField =
    NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }
private val reselectedListenerField =
    NavigationBarView::class.java.getDeclaredField("reselectedListener").apply { isAccessible = true }

val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = swipeDirectionField.getInt(this)

val NavigationBarView.selectedListener: NavigationBarView.OnItemSelectedListener?
    get() = selectedListenerField.get(this) as NavigationBarView.OnItemSelectedListener?

val NavigationBarView.reselectedListener: NavigationBarView.OnItemReselectedListener?
    get() = reselectedListenerField.get(this) as NavigationBarView.OnItemReselectedListener?
