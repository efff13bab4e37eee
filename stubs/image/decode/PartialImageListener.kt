// Stands in for Coil 3's partial-image listener, which does not keep partly decoded images.
package image.decode

import android.graphics.ImageDecoder

class PartialImageListener : ImageDecoder.OnPartialImageListener {
    override fun onPartialImage(exception: ImageDecoder.DecodeException) = false
}
