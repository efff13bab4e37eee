/*
 * Bundles paywall data, load state, active-subscription flag and error into one UiState value.
 */
package app.paywall.items

import app.base.LoadState
import app.base.UiState

data class SubscriptionsPaywallUiState(
    val data: SubscriptionsPaywallData,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?
) : UiState
