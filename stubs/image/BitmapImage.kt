package image

import android.graphics.Bitmap
import coil3.Image

// Stands in for Coil 3's BitmapImage, an Image backed by a bitmap.
class BitmapImage(@JvmField val bitmap: Bitmap, override val shareable: Boolean) : Image {
    override val width: Int
        get() = bitmap.width
    override val height: Int
        get() = bitmap.height
}
