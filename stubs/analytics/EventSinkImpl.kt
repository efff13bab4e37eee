// Stand-in for Firebase's AnalyticsConnectorImpl: log sends an event of the given origin; here it is logged.
package analytics

import android.os.Bundle
import android.util.Log

class EventSinkImpl : EventSink {
    fun log(origin: String, name: String, params: Bundle) {
        Log.d("EventSink", "$origin $name $params")
    }
}
