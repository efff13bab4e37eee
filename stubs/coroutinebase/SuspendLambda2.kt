// Stands in for the Kotlin standard library's internal SuspendLambda of arity 2: create builds its continuation.
package coroutinebase

import kotlin.coroutines.Continuation

abstract class SuspendLambda2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion, completion!!.context), Function2<Any?, Continuation<Any?>, Any?> {
    abstract fun create(completion: Continuation<Any?>, receiver: Continuation<Any?>): Continuation<Any?>
}
