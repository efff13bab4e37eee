package codec

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

// Stands in for Media3's MediaCodecSelector.DEFAULT under the name R8 gave it.
object CodecSelector {
    @JvmField
    val defaultSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT
}
