// kotlinx.coroutines' Flow under an invented name.
package flow

import kotlinx.coroutines.flow.Flow

typealias DataStream<T> = Flow<T>
