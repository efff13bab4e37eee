/*
 * Screen snapshot with offer data, load state, active subscription flag and last error.
 */
package app.paywall.flashsale

import app.base.LoadState as ScreenState
import app.base.UiState

data class PaywallFlashSaleUiState(
    val data: PaywallFlashSaleData,
    override val state: ScreenState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
    ): UiState
