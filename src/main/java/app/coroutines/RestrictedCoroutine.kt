/*
 * Runs the same three-step resume sequence as ContextCoroutine, but on the restricted base that
 * takes only a completion. The factory picks it when the completion's context is empty. The first
 * resume invokes the block with the receiver, the second returns the outcome, and a third throws.
 */
package app.coroutines

import coroutinebase.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

class RestrictedCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {
    // 0 = not started, 1 = block invoked, 2 = completed
    var label = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        if (label == 0) {
            label = 1
            com.bumptech.glide.d_2.n(outcome)
            @Suppress("UNCHECKED_CAST")
            return (block as Function2<Continuation<Any?>, Continuation<Any?>, Any?>).invoke(receiver, this)
        } else if (label == 1) {
            label = 2
            com.bumptech.glide.d_2.n(outcome)
            return outcome
        } else {
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
