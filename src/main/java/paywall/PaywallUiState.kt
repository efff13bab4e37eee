package paywall

import app.base.LoadState
import app.base.UiState

data class PaywallUiState(
    val data: PaywallState,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
) : UiState

// The Black Friday offer: the offering's texts and its one package, at its base and offer price.
data class PaywallState(
    val title: String,
    val packageName: String,
    val packageDescription: String,
    val packageBenefit: String,
    val headline: String,
    val banner: String,
    val price: String,
    val offerPrice: String,
    val offerText: String,
    val benefits: List<String>,
)
