package app.paywall.items

import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment

// A `() -> Any?` whose result depends on the index:
//     0: () -> fragment.s0().D()
//     1: () -> fragment.s0().w()
//     2: () -> fragment.s0().v()
//     any other index: () -> fragment
class PaywallAccessLambda(private val fragment: SubscriptionsPaywallFragment, private val index: Int) : () -> Any?{
    override fun invoke(): Any? {
        when (index) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> return fragment
        }
    }
}
