// Stands in for RevenueCat's canMakePayments billing-feature check; billing is not served here, so it answers nothing.
package com.revenuecat.purchases

import billing.StoreClient
import billing.StoreResult
import com.revenuecat.purchases.interfaces.Callback

object `PurchasesOrchestrator$Companion$canMakePayments$2$1` {
    fun b(client: StoreClient, callback: Callback, result: StoreResult, features: List<*>) {
    }
}
