// Stands in for the Kotlin standard library's start continuation that keeps the completion's context.
package app.coroutines

import coroutinebase.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextStartCoroutine(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationImpl(completion, context) {
    override fun invokeSuspend(outcome: Any?): Any? {
        com.bumptech.glide.d_2.n(outcome)
        return outcome
    }
}
