// Stand-in for RevenueCat's PricingPhase: one phase of a subscription option, its billing period,
// how many periods it lasts (null: until cancelled) and its price.
package com.revenuecat.purchases.models

data class PricingPhase(val billingPeriod: Period, val billingCycleCount: Int?, val price: Price)
