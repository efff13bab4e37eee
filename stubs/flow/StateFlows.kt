// Stand-in for kotlinx.coroutines' StateFlow helpers under the names R8 gave them.
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StateFlows {
    @JvmStatic
    fun <T> asReadOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    @JvmStatic
    fun mutableStateFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
