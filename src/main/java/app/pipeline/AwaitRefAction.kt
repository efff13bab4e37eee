/*
 * Processes the referenced task; the reference must be set before invoke.
 */
package app.pipeline

import kotlin.jvm.internal.Ref

internal class AwaitRefAction(
    private val ref: Ref.ObjectRef<PipelineTask?>,
) {
    suspend fun invoke() {
        ref.element!!.process()
    }
}
