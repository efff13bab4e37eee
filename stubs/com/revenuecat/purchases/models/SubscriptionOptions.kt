// Stand-in for RevenueCat's SubscriptionOptions: the base plan and offers of a subscription
// product, and the one offered by default (the offer with the cheapest first phase, else the
// base plan).
package com.revenuecat.purchases.models

class SubscriptionOptions(options: List<SubscriptionOption>) : List<SubscriptionOption> by options {

    val defaultOffer: SubscriptionOption?
        get() = filter { it.pricingPhases.size > 1 }.minByOrNull { it.pricingPhases.first().price.amountMicros }
            ?: firstOrNull()
}
