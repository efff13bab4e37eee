/*
 * Collects the fragment's paywall UI state into a StateCollector; because the source is a
 * StateFlow, this suspends until the scope is cancelled.
 */
package app.paywall.credits

import app.generate.StateCollector
import kotlinx.coroutines.CoroutineScope
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment

class OfferingCollector(private val fragment: PaywallCreditFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         fragment.viewModel.uiStateFlow.collect(StateCollector(6, fragment))
    }
}
