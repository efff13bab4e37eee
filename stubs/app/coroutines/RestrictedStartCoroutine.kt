// Stands in for the Kotlin standard library's start continuation for an empty context: it passes the outcome on.
package app.coroutines

import coroutinebase.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

class RestrictedStartCoroutine(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(outcome: Any?): Any? {
        com.bumptech.glide.d_2.n(outcome)
        return outcome
    }
}
