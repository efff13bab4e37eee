package app.paywall.credits

import app.generate.StateCollector
import com.callevel.videogen.ui.paywall.credits.PaywallCreditFragment

class OfferingCollector(private val fragment: PaywallCreditFragment) {
    suspend fun collect() {
         fragment.viewModel.uiStateFlow.collect(StateCollector(6, fragment))
    }
}
