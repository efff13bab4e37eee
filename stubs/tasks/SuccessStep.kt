// Stands in for Play services' SuccessContinuation as Remote Config uses it.
package tasks

import com.google.android.gms.tasks.Task

interface SuccessStep {
    fun buildTask(o: Any?): Task<*>
}
