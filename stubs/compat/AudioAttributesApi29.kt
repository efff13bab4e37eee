package compat

import android.media.AudioAttributes

// Stands in for Media3's AudioAttributes API 29 helper, which sets the default capture policy
// (capture allowed by all) on the platform builder.
object AudioAttributesApi29 {
    @JvmStatic
    fun setAllowedCapturePolicy(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}
