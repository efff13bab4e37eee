// Stand-in for kotlinx.coroutines' builders (BuildersKt) under the obfuscated name X8.A_2:
// q is launch with default arguments, g is delay; mask bit 1 means the default context, bit 2 the default start.
package X8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object A_2 {
    @JvmStatic
    fun q(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block
    )

    @JvmStatic
    suspend fun g(timeMillis: Long) = delay(timeMillis)
}
