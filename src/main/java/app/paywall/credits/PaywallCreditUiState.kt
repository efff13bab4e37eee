/*
 * Snapshot of the credit paywall screen: loaded data, loading state, active-subscription flag and
 * any error.
 */
package app.paywall.credits

import app.base.LoadState as LoadingState
import app.base.UiState as UiModel

data class PaywallCreditUiState(
    val data: PaywallCreditData?,
    override val state: LoadingState,
    val hasActiveSub: Boolean,
    val error: Throwable?
) : UiModel
