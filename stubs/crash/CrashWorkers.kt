// Stand-in for Firebase Crashlytics' CrashlyticsWorkers: common is the worker for general tasks.
package crash

import java.util.concurrent.Executors

class CrashWorkers {
    @JvmField
    val common = CrashWorker(Executors.newSingleThreadExecutor())
}
