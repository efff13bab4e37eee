/*
 * Unlike Play services' own task, the add-listener methods here return the inner task rather than
 * this one, and the methods not overridden here, such as addOnCompleteListener and continueWith,
 * fall to Task's defaults, which throw UnsupportedOperationException.
 */
package tasks

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

// Stands in for Play services' own Task implementation, which is completed from outside with
// setResult or setException. It hands everything on to a TaskCompletionSource's task.
class SettableTask : Task<Any?>() {
    private val source = TaskCompletionSource<Any?>()

    fun setResult(result: Any?) = source.setResult(result)

    fun setException(e: Exception) = source.setException(e)

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any?> =
        source.task.addOnFailureListener(listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Any?> =
        source.task.addOnFailureListener(activity, listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> =
        source.task.addOnFailureListener(executor, listener)

    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>): Task<Any?> =
        source.task.addOnSuccessListener(listener)

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>): Task<Any?> =
        source.task.addOnSuccessListener(activity, listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> =
        source.task.addOnSuccessListener(executor, listener)

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<Any?> =
        source.task.addOnCanceledListener(executor, listener)

    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<Any?, Task<R>>): Task<R> =
        source.task.continueWithTask(executor, continuation)

    override fun getException(): Exception? = source.task.exception

    override fun getResult(): Any? = source.task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): Any? = source.task.getResult(exceptionType)

    override fun isCanceled(): Boolean = source.task.isCanceled

    override fun isComplete(): Boolean = source.task.isComplete

    override fun isSuccessful(): Boolean = source.task.isSuccessful
}
