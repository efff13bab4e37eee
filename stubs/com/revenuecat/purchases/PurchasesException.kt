// Stand-in for RevenueCat's PurchasesException and PurchasesTransactionException, thrown by the
// await functions.
package com.revenuecat.purchases

open class PurchasesException(val error: PurchasesError) :
    Exception(error.underlyingErrorMessage?.let { "${error.message} $it" } ?: error.message)

class PurchasesTransactionException(purchasesError: PurchasesError, val userCancelled: Boolean) :
    PurchasesException(purchasesError)
