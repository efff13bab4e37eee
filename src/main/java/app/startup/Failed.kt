/*
 * Result type that carries the purchase exception from a failed subscription attempt.
 */
package app.startup

import com.revenuecat.purchases.PurchasesException

data class FailedResult(val exception: PurchasesException) : SubscriptionResult
