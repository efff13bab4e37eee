// Stand-in for a Crashlytics continuation (kind 21: run the given callable, which gives the next task).
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class ContinuationWrapper(private val kind: Int, private val callable: Callable<Task<Any?>>) :
    Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = callable.call()
}
