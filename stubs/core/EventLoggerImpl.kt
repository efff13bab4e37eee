// Stand-in for the Facebook SDK's AppEventsLoggerImpl: logEvent logs an app event.
package core

import android.os.Bundle
import android.util.Log

class EventLoggerImpl {
    fun logEvent(parameters: Bundle?, eventName: String?) {
        Log.d("AppEvents", "$eventName $parameters")
    }
}
