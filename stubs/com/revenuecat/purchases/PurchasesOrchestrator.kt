// Stands in for RevenueCat's PurchasesOrchestrator purchases-updated handler (obfuscated a); billing is not served here.
package com.revenuecat.purchases

import billing.BillingStatus

class PurchasesOrchestrator {
    companion object {
        fun a(result: BillingStatus, list: List<*>) {
        }
    }
}
