// Stand-in for Coil's Bitmap.Config.isHardware: whether the config is HARDWARE.
package graphics

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean = config == Bitmap.Config.HARDWARE
}
