// Stand-in for RevenueCat's StoreProduct: a Play product with its price, billing period and
// subscription options, and its price per week, month or year.
package com.revenuecat.purchases.models

import java.util.Locale
import kotlin.math.roundToLong

class StoreProduct(
    val id: String,
    val price: Price,
    val period: Period?,
    val subscriptionOptions: SubscriptionOptions?,
) {
    fun pricePerWeek(locale: Locale = Locale.getDefault()): Price? = pricePer(52, locale)

    fun pricePerMonth(locale: Locale = Locale.getDefault()): Price? = pricePer(12, locale)

    fun pricePerYear(locale: Locale = Locale.getDefault()): Price? = pricePer(1, locale)

    private fun pricePer(periodsPerYear: Int, locale: Locale): Price? {
        val years = period?.valueInYears ?: return null
        return Price.of((price.amountMicros / (years * periodsPerYear)).roundToLong(), price.currencyCode, locale)
    }
}
