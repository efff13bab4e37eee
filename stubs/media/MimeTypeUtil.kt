package media

import androidx.media3.common.MimeTypes

// Stands in for Media3's MimeTypes.normalizeMimeType under the name R8 gave it.
object MimeTypeUtil {
    @JvmStatic
    fun normalize(mimeType: String): String? = MimeTypes.normalizeMimeType(mimeType)
}
