// Stands in for RevenueCat's BillingAbstract (the store client).
package billing

class StoreClient
