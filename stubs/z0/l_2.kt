// Stands in for Media3's Log under its obfuscated name: v = w.
package z0

import androidx.media3.common.util.Log

object l_2 {
    @JvmStatic
    fun v(tag: String, message: String) = Log.w(tag, message)
}
