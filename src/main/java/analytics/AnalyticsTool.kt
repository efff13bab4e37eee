/*
 * Contract each analytics tool meets: set up from the main activity, accept a user id, and log
 * events.
 */
package analytics

import com.callevel.videogen.ui.main.MainActivity

interface AnalyticsTool {
    fun setUserId(userId: String)
    fun logEvent(event: AnalyticsEvent)
    fun initialize(context: MainActivity)
}
