// Stands in for the Kotlin standard library's internal RestrictedContinuationImpl: a ContinuationImpl
// whose context is always empty.
package coroutinebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) :
    ContinuationImpl(completion, EmptyCoroutineContext)
