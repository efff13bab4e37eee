// Stand-in for Firebase Crashlytics' CrashlyticsWorker: tasks run one after another on executor, each
// chained to tail (guarded by lock).
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class CrashWorker(@JvmField val executor: Executor) {
    @JvmField
    val lock = Any()

    @JvmField
    var tail: Task<Any?> = Tasks.forResult(null)

    fun submit(task: Runnable): Task<Any?> = synchronized(lock) {
        val next = tail.continueWith<Any?>(executor) { task.run(); null }
        tail = next
        next
    }
}
