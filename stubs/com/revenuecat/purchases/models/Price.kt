// Stand-in for RevenueCat's Price: an amount in micros of a currency, formatted for the locale.
package com.revenuecat.purchases.models

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String) {

    internal companion object {
        fun of(amountMicros: Long, currencyCode: String, locale: Locale = Locale.getDefault()): Price {
            val format = NumberFormat.getCurrencyInstance(locale).apply { currency = Currency.getInstance(currencyCode) }
            return Price(format.format(amountMicros / 1_000_000.0), amountMicros, currencyCode)
        }
    }
}
