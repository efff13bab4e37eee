// Stand-in for RevenueCat's SubscriptionOption: a base plan or an offer, as its pricing phases.
package com.revenuecat.purchases.models

data class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>)
