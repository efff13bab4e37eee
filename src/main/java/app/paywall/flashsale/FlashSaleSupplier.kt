package app.paywall.flashsale

import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment

class FlashSaleSupplier(
    private val fragment: PaywallFlashSaleFragment,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().D()
            1 -> fragment.requireActivity().w()
            2 -> fragment.requireActivity().v()
            3 -> fragment.requireActivity().D()
            4 -> fragment.requireActivity().w()
            else -> fragment.requireActivity().v()
        }
    }
}
