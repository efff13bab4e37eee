package util

import androidx.media3.common.util.Util

// Stands in for Media3's Util.SDK_INT under the name R8 gave it.
object Platform {
    @JvmField
    val sdkInt: Int = Util.SDK_INT
}
