// Stand-in for Coil's image-request extras keys that Delegator reads, each with its default value.
package imaging

import android.graphics.Bitmap

object RequestKeys {
    class Key(@JvmField val default: Any?)

    @JvmField
    val BITMAP_CONFIG = Key(Bitmap.Config.ARGB_8888)

    @JvmField
    val ALLOW_RGB565 = Key(false)

    @JvmField
    val ALLOW_HARDWARE = Key(true)

    @JvmField
    val TRANSFORMATIONS = Key(emptyList<Any>())
}
