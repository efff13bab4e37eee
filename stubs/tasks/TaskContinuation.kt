// Stand-in for gms Tasks' Continuation under an invented name: the result made from a finished task.
package tasks

import com.google.android.gms.tasks.Task

interface TaskContinuation {
    fun getTaskResult(srcTask: Task<*>): Any?
}
