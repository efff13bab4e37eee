// Stands in for Play Billing's BillingResult.
package billing

class StoreResult
