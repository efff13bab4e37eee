// Stands in for AndroidX's ExifInterface under its obfuscated name: c is the orientation attribute.
package l0

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class g_2(stream: InputStream) : ExifInterface(stream) {
    fun c(): Int = getAttributeInt(TAG_ORIENTATION, ORIENTATION_NORMAL)
}
