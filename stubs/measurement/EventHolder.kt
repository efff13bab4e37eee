package measurement

import android.os.Handler

// Stands in for the measurement internals' event entry point: its app-id holder and the handler
// of its worker thread.
interface EventHolder {
    val appIdHolder: AppIdHolder?

    fun scheduler(): Handler
}
