// Stands in for the Kotlin standard library's internal ContinuationImpl: resuming runs invokeSuspend
// and hands its outcome to the completion unless it suspended.
package coroutinebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationImpl(
    val completion: Continuation<Any?>?,
    override val context: CoroutineContext
) : Continuation<Any?> {
    var cachedIntercepted: Continuation<Any?>? = null

    abstract fun invokeSuspend(outcome: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
