package runtime

// Stands in for Kotlin runtime helpers that R8 merged: string concatenation and the error for an
// element where none was expected.
object RuntimeSupport {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")

    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalArgumentException =
        IllegalArgumentException("Unexpected element: ${iterator.next()}")
}
