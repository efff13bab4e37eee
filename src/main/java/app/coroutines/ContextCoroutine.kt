/*
 * Wraps a plain two-argument function as a resumable coroutine that carries an explicit context.
 * The first resume runs the block with the stored receiver, the second returns the outcome it was
 * given, and any later resume throws.
 */
package app.coroutines

import coroutinebase.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    // 0 = not started, 1 = block invoked, 2 = completed
    var label = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        if (label == 0) {
            label = 1
            com.bumptech.glide.d_2.n(outcome)
            // The block gets this object as its continuation, so if it suspends, its later result
            // arrives through the label 1 branch.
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
