package tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch

// Stands in for the listener of Play services' Tasks.await: it opens its latch when the task
// succeeds, fails or is canceled.
class AwaitListener(count: Int) : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    @JvmField
    val latch = CountDownLatch(count)

    override fun onSuccess(result: Any?) = latch.countDown()

    override fun onFailure(e: Exception) = latch.countDown()

    override fun onCanceled() = latch.countDown()
}
