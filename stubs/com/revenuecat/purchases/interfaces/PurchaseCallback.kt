// Stand-in for RevenueCat's callback of Purchases.purchase.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

/**
 * onCompleted here takes no StoreTransaction, unlike RevenueCat's.
 */
interface PurchaseCallback {
    fun onCompleted(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}
