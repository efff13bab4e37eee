// kotlinx.coroutines' FlowCollector under an invented name.
package flow

import kotlinx.coroutines.flow.FlowCollector

typealias StreamCollector<T> = FlowCollector<T>
