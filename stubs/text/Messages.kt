// Stand-in for the string-concatenation helpers that build error messages.
package text

object Messages {
    @JvmStatic
    fun withLong(prefix: String, value: Long): String = prefix + value

    @JvmStatic
    fun withInt(value: Int, prefix: String): String = prefix + value
}
