// Stands in for the Kotlin standard library's internal SuspendLambda under its obfuscated name.
package H8

abstract class j(val lambdaArity: Int, completion: F8.c_2<Any?>?) : c_2(completion)
