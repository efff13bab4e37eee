// Stand-in for RevenueCat's PurchasesConfiguration and its Builder (context, API key, app user id).
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID

    class Builder(val context: Context, val apiKey: String) {
        var appUserID: String? = null
            private set

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(this)
    }
}
