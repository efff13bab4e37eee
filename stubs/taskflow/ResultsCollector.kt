package taskflow

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

// Stands in for the continuation of Play services' Tasks.whenAllComplete: once all have finished,
// the result is the list of the tasks themselves.
class ResultsCollector(private val tasks: List<Task<*>>) : Continuation<Any?, Task<List<Task<*>>>> {
    override fun then(task: Task<Any?>): Task<List<Task<*>>> = Tasks.forResult(tasks)
}
