package measurement

import android.os.Bundle

// Stands in for the task that hands one event to the measurement service on its worker thread.
// That service is not part of this app, so running the task delivers nothing.
class EventTask(
    @JvmField val logger: EventLogger,
    @JvmField val appId: String?,
    @JvmField val eventName: String?,
    @JvmField val eventParams: Bundle?,
) : Runnable {
    override fun run() {
    }
}
