// Stand-in for kotlinx.coroutines' internal AbortFlowException (obfuscated b9.a_2): a collector that
// has what it wanted (Flow.first) throws it to stop the flow; owner is that collector.
package b9

import kotlin.coroutines.cancellation.CancellationException

class a_2(@JvmField val owner: Any) : CancellationException("Flow aborted by its collector")
