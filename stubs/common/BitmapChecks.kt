package common

import android.graphics.Bitmap
import request.ImageRequest

// Stands in for Coil 3's check that a cached bitmap's config suits the request: hardware bitmaps
// are not reused.
object BitmapChecks {
    @JvmStatic
    fun isConfigValid(request: ImageRequest, config: Bitmap.Config): Boolean = config != Bitmap.Config.HARDWARE
}
