/*
 * Carries the ready-to-show offer texts and formatted prices for the cancel-offer screen.
 */
package app.paywall.cancel

data class PaywallCancelData(
    val offerAmount: String,
    val offerTitle: String,
    val offerDescription: String,
    val oldPrice: String,
    val discountedPrice: String
)
