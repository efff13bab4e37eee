// kotlinx.coroutines' CancellableContinuation under an invented name.
package awaiting

import kotlinx.coroutines.CancellableContinuation

typealias PendingContinuation<T> = CancellableContinuation<T>
