package audio

import android.media.AudioAttributes

// Stands in for Media3's AudioAttributes API 32 helper, which sets the default spatialization
// behaviour (auto) on the platform builder.
object AudioAttributesApi32 {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }
}
