// Stand-in for Firebase Crashlytics' task that records an uncaught exception; no crash reports are kept here.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import settings.SettingsProvider
import java.util.concurrent.Callable

class CrashHandlingCallable(
    private val controller: CrashController,
    private val timestampMillis: Long,
    private val ex: Throwable,
    private val thread: Thread,
    private val settingsProvider: SettingsProvider
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> = Tasks.forResult(null)
}
