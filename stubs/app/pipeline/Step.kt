// Stands in for the unidentified library step whose suspend functions the pipeline continuations
// resume; they finish at once.
package app.pipeline

import kotlin.coroutines.Continuation

class Step {
    fun fetch(continuation: Continuation<Any?>): Any? = Unit

    fun read(continuation: Continuation<Any?>): Any? = Unit

    companion object {
        @JvmStatic
        fun delete(step: Step, continuation: Continuation<Any?>): Any? = Unit
    }
}
