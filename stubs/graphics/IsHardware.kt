// Stands in for Coil's Bitmap.Config.isHardware extension.
package graphics

import android.graphics.Bitmap

val Bitmap.Config?.isHardware: Boolean
    get() = BitmapConfigs.isHardware(this)
