package tasks

import java.util.concurrent.Callable

// Stands in for the runnable of Play services' Tasks.call: it completes the task with what the
// callable returns or throws.
class TaskRunnable(
    private val task: SettableTask,
    private val callable: Callable<*>,
    kind: Int,
    flag: Boolean,
) : Runnable {
    override fun run() {
        try {
            task.setResult(callable.call())
        } catch (e: Exception) {
            task.setException(e)
        }
    }
}
