package eventlog

import android.os.Bundle

// Stands in for Crashlytics' analytics event logger.
interface AnalyticsEventLogger {
    fun logAnalyticsEvent(params: Bundle)
}
