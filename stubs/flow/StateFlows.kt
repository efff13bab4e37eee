package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Stands in for kotlinx.coroutines' asStateFlow under the name R8 gave it.
object StateFlows {
    @JvmStatic
    fun <T> asReadOnly(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
