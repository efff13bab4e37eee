// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver: it gets each Analytics event as a breadcrumb.
package analytics

import android.os.Bundle

interface EventReceiver {
    fun logBreadcrumb(params: Bundle, name: String)
}
