/*
 * Suspends while collecting the paywall view model's state, passing each emitted state to a
 * StateCollector built with 5 and the fragment.
 */
package app.paywall.cancel

import app.generate.StateCollector
import com.callevel.videogen.ui.paywall.cancel.PaywallCancelFragment

suspend fun collectPaywallCancelState(
    fragment: PaywallCancelFragment,
) {
    fragment.paywallViewModel.value.state.collect(StateCollector(5, fragment))
}
