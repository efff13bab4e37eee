// Stand-in for Media3's Assertions.checkState under an invented name; hands on to it.
package checks

import androidx.media3.common.util.Assertions

object Conditions {
    @JvmStatic
    fun check(expression: Boolean) {
        Assertions.checkState(expression)
    }
}
