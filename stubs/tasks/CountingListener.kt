package tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

// Stands in for the listener of Play services' Tasks.whenAll: once every one of `count` tasks has
// finished it completes `result`, with the first failure if any task failed or was canceled.
class CountingListener(private val count: Int, private val result: SettableTask) :
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    private var finished = 0
    private var failure: Exception? = null

    override fun onSuccess(value: Any?) = finish(null)

    override fun onFailure(e: Exception) = finish(e)

    override fun onCanceled() = finish(java.util.concurrent.CancellationException("A task was canceled"))

    @Synchronized
    private fun finish(e: Exception?) {
        if (failure == null) failure = e
        if (++finished == count) {
            val error = failure
            if (error == null) result.setResult(null) else result.setException(error)
        }
    }
}
