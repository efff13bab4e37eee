// Stand-in for Firebase Analytics' connector, through which Crashlytics logs its events to
// Analytics; nothing is sent anywhere.
package com.google.firebase.analytics.connector

import android.os.Bundle

interface AnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle)
}

class AnalyticsConnectorImpl : AnalyticsConnector {
    override fun logEvent(origin: String, name: String, params: Bundle) {
    }
}
