// Stands in for Coil 3's merged lazy initializer that reads a part of the ImageLoader (its disk cache here,
// which this build does not have).
package image

class LoaderSupplier(private val kind: Int, private val loader: ImageLoader) : () -> Any? {
    override fun invoke(): Any? = null
}
