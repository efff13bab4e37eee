// Stand-in for kotlinx.coroutines' StateFlow builders: mutableStateFlow is MutableStateFlow(value).
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic
    fun mutableStateFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
