/*
 * Returns, by index, the hosting activity's view-model store, default creation extras or default
 * view-model factory, so fragment code can share an activity-scoped view model.
 */
package app.paywall.credits

import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment

class ActivityViewModelLambda(private val fragment: PaywallCreditFragment, private val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        // Indices 3 and 4 repeat 0 and 1, and every other index gives the factory.
        return when(index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

}
