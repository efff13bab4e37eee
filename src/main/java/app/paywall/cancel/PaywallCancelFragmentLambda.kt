/*
 * Returns an activity-scoped object picked by selector. Selectors 0 and 3 return the store, 1 and
 * 4 return the extras, and 2 or any other value returns the factory.
 */
package app.paywall.cancel

import com.callevel.videogen.ui.paywall.cancel.PaywallCancelFragment

// Provides the activity's view model store, creation extras and factory for the fragment's two view models
class PaywallCancelFragmentLambda(val fragment: PaywallCancelFragment, val selector: Int) :
    () -> Any {

    override fun invoke(): Any {
        // The Any return type means callers must cast the result. requireActivity throws
        // IllegalStateException if the fragment is not attached when the lambda runs.
        return when (selector) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                fragment.requireActivity().viewModelStore
            }

            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }

}
