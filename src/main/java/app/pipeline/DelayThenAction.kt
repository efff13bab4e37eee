/*
 * Passes the owner's delayMillis to A_2.g, then hands the three shared references to
 * Pipeline.collect.
 */
package app.pipeline

import X8.A_2
import kotlin.jvm.internal.Ref

internal class DelayThenAction(
    private val owner: Pipeline,
    private val sourceRef: Ref.ObjectRef<FixedCharSequence>,
    private val targetRef: Ref.ObjectRef<FixedCharSequence>,
    private val resultRef: Ref.ObjectRef<IntArray?>,
) {
    suspend fun invoke() {
        A_2.g(
            owner.delayMillis,
        )
        // Reached only after A_2.g returns without throwing.
        Pipeline.collect(
            sourceRef,
            targetRef,
            resultRef,
        )
    }
}
