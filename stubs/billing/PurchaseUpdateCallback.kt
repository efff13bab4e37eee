// Stands in for Play Billing's PurchasesUpdatedListener.
package billing

interface PurchaseUpdateCallback {
    fun onPurchasesUpdated(result: BillingStatus, list: List<*>)
}
