// kotlinx.coroutines' MutableStateFlow (value and compareAndSet) under an invented name.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

typealias AtomicStateHolder = MutableStateFlow<Any?>
