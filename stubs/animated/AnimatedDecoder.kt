// Stands in for Coil 3's AnimatedImageDecoder as its header listener reads it: the request it decodes for.
package animated

import image.decode.DecodeSource
import request.ExtraKey
import request.ImageRequest

internal interface AnimatedDecoder : DecodeSource {
    val request: ImageRequest
}

// Stands in for Coil 3's animatedTransformation extra (none by default).
@JvmField
val animatedTransformationKey = ExtraKey<Any?>(null)
