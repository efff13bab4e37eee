// Stands in for Coil 3's BitmapFactoryDecoder decode body: the source's bitmap, decoded with BitmapFactory.
package image.decode

import android.graphics.BitmapFactory
import image.BitmapImage

internal fun decodeWork(decoder: GuardedDecoder): DecodeResult {
    val bitmap = decoder.source.getSource().use { BitmapFactory.decodeStream(it.inputStream()) }
    return DecodeResult(BitmapImage(bitmap, true), false)
}
