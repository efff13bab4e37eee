package app.paywall.flashsale

import app.generate.StateCollector
import com.callevel.videogen.ui.paywall.flashsale.PaywallFlashSaleFragment

/** Collects the flash sale UI state; the state flow never completes, so this only ends with the calling coroutine. */
suspend fun PaywallFlashSaleFragment.collectFlashSale() {
    (paywallViewModel.value as PaywallFlashSaleViewModel).uiState.collect(StateCollector(7, this))
}
