// Stands in for kotlinx.coroutines' internal DispatchedContinuation: resuming hands the continuation to the dispatcher.
package dispatchimpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchedContinuation(
    val dispatcher: CoroutineDispatcher,
    val continuation: Continuation<Any?>
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Any?>) {
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
    }
}
