// Stand-in for RevenueCat's Store: where an entitlement was bought.
package com.revenuecat.purchases

enum class Store {
    APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE, AMAZON, RC_BILLING, EXTERNAL
}
