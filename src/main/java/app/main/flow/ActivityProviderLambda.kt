/*
 * Returns one of the activity's view-model components by index: 0 gives the factory, 1 the store,
 * and any other value the creation extras.
 */
package app.main.flow

import com.callevel.videogen.ui.main.MainActivity

internal class ActivityProviderLambda(private val activity: MainActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
