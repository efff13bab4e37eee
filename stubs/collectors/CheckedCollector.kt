// Stand-in for kotlinx.coroutines' SafeCollector: a FlowCollector that hands values on to collector for
// the collecting coroutine (collectContext); release is called once the flow is done with it.
package collectors

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class CheckedCollector(
    private val collector: FlowCollector<Any?>,
    private val collectContext: CoroutineContext
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    fun release() {
    }
}
