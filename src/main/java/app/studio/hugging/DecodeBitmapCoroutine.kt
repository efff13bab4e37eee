/*
 * Loads the image at uri and returns it scaled and centre-cropped to width × height.
 */
package app.studio.hugging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

// Decodes the picked image and scales and crops it to width × height, centred.
internal class DecodeBitmapCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val width: Int,
    private val height: Int,
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        // A null stream and an undecodable image both end in IOException.
        val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode $uri")
        // The decoded source is recycled here. For example, a 4000×3000 source at 1080×1920 is
        // scaled by 0.64 to 2560×1920, and then the middle 1080 columns are kept.
        return ThumbnailUtils.extractThumbnail(source, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    }
}
