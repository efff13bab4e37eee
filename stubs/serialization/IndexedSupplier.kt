// Stands in for a merged library lambda that hands back the value it was made with.
package serialization

class IndexedSupplier(private val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = value
}
