// Stand-in for RevenueCat's PurchaseParams: what to buy, from which activity.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams(builder: Builder) {
    val activity: Activity = builder.activity
    val packageToPurchase: Package = builder.packageToPurchase

    class Builder(val activity: Activity, val packageToPurchase: Package) {
        fun build() = PurchaseParams(this)
    }
}
