/*
 * Decodes an image source to a bitmap with the platform ImageDecoder, holding a semaphore permit
 * throughout and closing the given resource afterwards, even if decoding throws.
 */
package image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import image.BitmapImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.ImageRequest

internal class BitmapDecoder(
    val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    val request: ImageRequest,
    private val semaphore: Semaphore,
) : DecodeSource {

    override suspend fun decode(): DecodeResult = semaphore.withPermit {
        closeable.use {
            // Set by the header listener during decoding; stays false unless the image is scaled
            // down.
            val isSampled = Ref.BooleanRef()
            val bitmap: Bitmap = ImageDecoder.decodeBitmap(source, HeaderDecodedListener(this, isSampled, 0))
            DecodeResult(BitmapImage(bitmap, true), isSampled.element)
        }
    }
}
