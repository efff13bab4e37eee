/*
 * Offer texts, formatted old and discounted prices, and countdown length for one flash sale.
 */
package app.paywall.flashsale

data class PaywallFlashSaleData(
    val offerBenefits: List<String>,
    val offerAmount: String,
    val offerTitle: String,
    val offerDescription: String,
    val totalCountDownTimeInMillis: Long,
    val oldPrice: String,
    val discountedPrice: String,
)
