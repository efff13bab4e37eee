/*
 * Adapts the Facebook app events logger to AnalyticsTool by forwarding user ids and creating a
 * logger on initialization. logEvent records nothing for any event.
 */
package analytics

import com.facebook.appevents.AppEventsLogger

import com.callevel.videogen.ui.main.MainActivity

object FacebookAnalytics : AnalyticsTool {

    override fun setUserId(userId: String) {
        AppEventsLogger.setUserID(userId)
    }

    override fun logEvent(
        event: AnalyticsEvent,
    ) {
        when (event) {
            is PurchaseEvent -> Unit
        }
    }

    override fun initialize(context: MainActivity) {
        AppEventsLogger.newLogger(context)
    }

    /**
     * Every FacebookAnalytics reference is equal, and the fixed hash code keeps that consistent.
     */
    override fun equals(other: Any?): Boolean = this === other || other is FacebookAnalytics

    override fun hashCode(): Int = -2064810301

    override fun toString(): String = "FacebookAppEvent"

}
