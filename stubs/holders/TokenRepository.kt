// Stands in for Coil 3's single-parameter lazy holder: the initializer until it has run, then the value.
package holders

class TokenRepository(private val kind: Int, private val flag: Boolean) {
    @JvmField var initializer: Any? = null

    @JvmField var value: Any? = null
}
