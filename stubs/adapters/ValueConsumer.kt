// Stand-in for the library Consumer interface that Delegator implements: accept takes one value.
package adapters

interface ValueConsumer {
    fun accept(param: Any?)
}
