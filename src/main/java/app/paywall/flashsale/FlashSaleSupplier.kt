/*
 * Supplies the host activity's view model store, creation extras or factory, chosen by kind, so
 * view models are scoped to the activity rather than the fragment.
 */
package app.paywall.flashsale

import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment

class FlashSaleSupplier(
    private val fragment: PaywallFlashSaleFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
