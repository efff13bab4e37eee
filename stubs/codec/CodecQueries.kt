package codec

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import media.TrackFormat

// Stands in for Media3's MediaCodecUtil decoder query under the name R8 gave it.
object CodecQueries {
    @JvmStatic
    fun findDecoders(
        selector: MediaCodecSelector,
        format: TrackFormat,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean,
    ): List<MediaCodecInfo> =
        MediaCodecUtil.getDecoderInfosSoftMatch(selector, format.format, requiresSecureDecoder, requiresTunnelingDecoder)
}
