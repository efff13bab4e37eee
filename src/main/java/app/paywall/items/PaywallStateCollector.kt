/*
 * Suspends while collecting the fragment's paywall view-model state into a StateCollector built
 * with 9 and the fragment.
 */
package app.paywall.items

import app.generate.StateCollector
import com.callevel.videogen.ui.paywall.subscriptions.SubscriptionsPaywallFragment

suspend fun collectPaywallState(fragment: SubscriptionsPaywallFragment) {
    fragment.paywallViewModel.state.collect(StateCollector(9, fragment))
}
