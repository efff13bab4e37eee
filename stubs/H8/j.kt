// Stands in for the Kotlin standard library's internal SuspendLambda under its obfuscated name.
package H8

import kotlin.coroutines.Continuation

abstract class j(val lambdaArity: Int, completion: Continuation<Any?>?) : c_2(completion)
