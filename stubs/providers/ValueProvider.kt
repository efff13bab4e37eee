// Stands in for Coil 3's merged lazy initializer that makes the network client or cache strategy
// (not part of this build).
package providers

class ValueProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
