package app.paywall.credits

import app.ui.LoadingState
import app.ui.UiModel

data class PaywallCreditUiState(
    val data: PaywallCreditData?,
    override val state: LoadingState,
    val hasActiveSub: Boolean,
    val error: Throwable?
) : UiModel
