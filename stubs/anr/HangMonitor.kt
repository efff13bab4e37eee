// Stands in for the Facebook SDK's ANRHandler; there are no stored ANR reports to send here.
package anr

import java.util.concurrent.atomic.AtomicBoolean

object HangMonitor {
    val started = AtomicBoolean(false)

    fun sendPending() {
    }
}
