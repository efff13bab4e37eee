// Stands in for the Facebook SDK's instrument crash logging; it writes the error to the log.
package app.diagnostics

import android.util.Log

object CrashLogger {
    fun log(e: Throwable) {
        Log.e("CrashLogger", "Uncaught exception", e)
    }
}
