// Stands in for Play Billing's BillingResult as PurchasesUpdatedListener receives it.
package billing

class BillingStatus
