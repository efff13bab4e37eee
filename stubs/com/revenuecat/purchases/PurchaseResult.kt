// Stand-in for RevenueCat's PurchaseResult: the customer info after a purchase went through.
package com.revenuecat.purchases

data class PurchaseResult(val customerInfo: CustomerInfo)
