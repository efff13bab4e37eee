// Stand-in for Media3's Assertions.checkArgument under an invented name; hands on to it.
package checks

import androidx.media3.common.util.Assertions

object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        Assertions.checkArgument(expression)
    }

    @JvmStatic
    fun <T> notNull(reference: T?): T {
        return Assertions.checkNotNull(reference)
    }
}
