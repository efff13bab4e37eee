// Stand-in for Firebase Crashlytics' task that writes a message to its log at a time since start; the
// message goes to logcat here.
package crash

import android.util.Log

class LogWriteTask(
    private val core: CrashCore,
    private val timestamp: Long,
    private val message: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        Log.d("FirebaseCrashlytics", "$timestamp $message")
    }
}
