// Stands in for a library callback that answers a result code for a finished task.
package adapters

import com.google.android.gms.tasks.Task

interface Callback {
    fun getResultCode(task: Task<*>): Any
}
