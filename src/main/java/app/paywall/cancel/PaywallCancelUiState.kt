/*
 * Bundles the offer texts with the load status, an active-subscription flag and an optional error.
 */
package app.paywall.cancel

import app.base.LoadState
import app.base.UiState

data class PaywallCancelUiState(
    val data: PaywallCancelData,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable? = null
) : UiState
