// Stands in for Glide's ImageHeaderParser under its obfuscated name: a and d = getType, b = getOrientation.
package b3

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

interface e_2 : ImageHeaderParser {
    fun a(byteBuffer: ByteBuffer): ImageHeaderParser.ImageType = getType(byteBuffer)

    fun b(`is`: InputStream, byteArrayPool: ArrayPool): Int = getOrientation(`is`, byteArrayPool)

    fun d(`is`: InputStream): ImageHeaderParser.ImageType = getType(`is`)
}
