// Stand-in for Coil's bitmap helpers: the bitmap configs that transformations can work on.
package bitmaps

import android.graphics.Bitmap

object Bitmaps {
    @JvmField
    val TRANSFORMABLE_CONFIGS: Set<Bitmap.Config?> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
