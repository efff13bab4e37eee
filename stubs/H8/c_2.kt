// Stands in for the Kotlin standard library's internal ContinuationImpl under its obfuscated name:
// j is invokeSuspend.
package H8

import coroutinebase.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

abstract class c_2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion, completion?.context ?: EmptyCoroutineContext) {
    abstract fun j(obj: Any?): Any?

    override fun invokeSuspend(outcome: Any?): Any? = j(outcome)
}
