// Stand-in for RevenueCat's internal GoogleDeviceIdentifiersFetcher: a gives the device identifiers
// (advertising id and the like) to completion. There is no Play services advertising id here.
package com.revenuecat.purchases.google.attribution

import android.app.Application

class GoogleDeviceIdentifiersFetcher {
    companion object {
        @JvmStatic
        fun a(fetcher: GoogleDeviceIdentifiersFetcher, application: Application, completion: (Any?) -> Unit) {
            completion(emptyMap<String, String>())
        }
    }
}
