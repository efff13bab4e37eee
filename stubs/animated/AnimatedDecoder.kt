// Stands in for Coil 3's AnimatedImageDecoder as its header listener reads it: the request it decodes for.
package animated

import android.graphics.Canvas
import image.decode.DecodeSource
import request.ExtraKey
import request.ImageRequest

internal interface AnimatedDecoder : DecodeSource {
    val request: ImageRequest
}

// Stands in for Coil 3's AnimatedTransformation: draws on a decoded frame and gives its PixelFormat opacity.
fun interface AnimatedTransformation {
    fun transform(canvas: Canvas): Int
}

// Stands in for Coil 3's animatedTransformation extra (none by default).
@JvmField
val animatedTransformationKey = ExtraKey<AnimatedTransformation?>(null)
