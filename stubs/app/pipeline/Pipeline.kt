// Stands in for the unidentified library pipeline that DelayThenAction and ResourceCloser drive: a
// delay, an optional resource closed after the step, and a step that does nothing.
package app.pipeline

import kotlinx.coroutines.CoroutineScope
import java.io.Closeable
import kotlin.jvm.internal.Ref

class Pipeline(val delayMillis: Long, val resource: Closeable?) {
    suspend fun runStep(scope: CoroutineScope) {
    }

    companion object {
        fun collect(
            source: Ref.ObjectRef<FixedCharSequence>,
            target: Ref.ObjectRef<FixedCharSequence>,
            result: Ref.ObjectRef<IntArray?>
        ) {
        }
    }
}
