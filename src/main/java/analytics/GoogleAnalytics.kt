/*
 * Routes analytics events to Firebase Analytics. initialize must run first to set
 * firebaseAnalytics, and setUserId and logEvent then forward to that instance. Parameter events
 * become custom events with string bundles, screen events become "screen_view" events, and
 * purchase events are ignored.
 */
package analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.callevel.videogen.ui.main.MainActivity

import analytics2.AnalyticsHolder
import com.google.firebase.ktx.Firebase

object GoogleAnalytics : AnalyticsTool {

    /**
     * Reading this before initialize has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun logEvent(
        event: AnalyticsEvent,
    ) {
        when (event) {
            is ParamEvent -> {
                // The cast requires every ParamEvent to be a CustomParamEvent, and any other
                // subtype throws ClassCastException.
                firebaseAnalytics.logEvent((event as CustomParamEvent).name, Bundle().apply {
                    event.params.forEach { (key, value) ->
                        putString(key, value)
                    }
                })
            }
            is PurchaseEvent -> Unit
            is ScreenEvent -> {
                val screenEvent = event as ScreenViewEvent
                // For example, a null screenClass with screenName "Home" logs "Home" as both the
                // screen name and the screen class.
                val screenClass = (screenEvent.screenClass ?: screenEvent.screenName)
                firebaseAnalytics.logEvent("screen_view", Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenEvent.screenName)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                })
            }
        }
    }

    override fun initialize(context: MainActivity) {
        firebaseAnalytics = with(AnalyticsHolder) { Firebase.getAnalytics() }
    }

    override fun equals(other: Any?): Boolean = this === other || other is GoogleAnalytics

    override fun hashCode(): Int = 211487178

    override fun toString(): String = "GoogleAnalytic"

}
