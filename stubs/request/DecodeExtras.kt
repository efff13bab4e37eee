// Stands in for Coil 3's decoding extras of a request, with Coil's documented defaults.
package request

import android.graphics.Bitmap
import android.graphics.ColorSpace
import image.getExtra

@JvmField
val bitmapConfigKey = ExtraKey(Bitmap.Config.ARGB_8888)

@JvmField
val colorSpaceKey = ExtraKey<ColorSpace?>(null)

@JvmField
val premultipliedAlphaKey = ExtraKey(true)

@JvmField
val allowRgb565Key = ExtraKey(false)

@JvmField
val maxBitmapSizeKey = RequestExtras.maxBitmapSize

val ImageRequest.bitmapConfig: Bitmap.Config
    get() = getExtra(bitmapConfigKey)
