// Stand-in for RevenueCat's coroutine extensions (awaitOfferings, awaitCustomerInfo,
// awaitSyncPurchases, awaitPurchase) over the Purchases callbacks.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Throws(PurchasesException::class)
suspend fun Purchases.awaitOfferings(): Offerings = suspendCoroutine { continuation ->
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = continuation.resume(offerings)
        override fun onError(error: PurchasesError) = continuation.resumeWithException(PurchasesException(error))
    })
}

@Throws(PurchasesException::class)
suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = suspendCoroutine { continuation ->
    getCustomerInfo(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = continuation.resume(customerInfo)
        override fun onError(error: PurchasesError) = continuation.resumeWithException(PurchasesException(error))
    })
}

@Throws(PurchasesException::class)
suspend fun Purchases.awaitSyncPurchases(): CustomerInfo = suspendCoroutine { continuation ->
    syncPurchases(object : SyncPurchasesCallback {
        override fun onSuccess(customerInfo: CustomerInfo) = continuation.resume(customerInfo)
        override fun onError(error: PurchasesError) = continuation.resumeWithException(PurchasesException(error))
    })
}

@Throws(PurchasesTransactionException::class)
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = suspendCoroutine { continuation ->
    purchase(purchaseParams, object : PurchaseCallback {
        // This PurchaseResult holds only the customer info. RevenueCat's PurchaseResult also holds
        // the store transaction.
        override fun onCompleted(customerInfo: CustomerInfo) = continuation.resume(PurchaseResult(customerInfo))
        override fun onError(error: PurchasesError, userCancelled: Boolean) =
            continuation.resumeWithException(PurchasesTransactionException(error, userCancelled))
    })
}
