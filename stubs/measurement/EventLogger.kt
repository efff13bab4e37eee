package measurement

import android.os.Bundle

// Stands in for the measurement internals' event-logging interface.
interface EventLogger {
    fun logEvent(appId: String?, eventName: String?, eventParams: Bundle?)
}
