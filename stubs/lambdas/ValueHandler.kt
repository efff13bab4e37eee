// Stand-in for the one-argument callback that Delegator wraps as a consumer.
package lambdas

fun interface ValueHandler {
    fun invoke(value: Any?)
}
