// Stand-in for Firebase Crashlytics' Utils.awaitEvenIfOnMainThread: waits a few seconds for a task.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object TaskAwaiter {
    @JvmStatic
    fun <T> awaitResult(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}
