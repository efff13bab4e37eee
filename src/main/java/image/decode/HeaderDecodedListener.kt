package image.decode

import android.graphics.ImageDecoder
import android.graphics.PostProcessor
import animated.AnimatedDecoder
import animated.animatedTransformationKey
import graphics.isHardware
import image.getExtra
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import request.allowRgb565Key
import request.bitmapConfig
import request.colorSpaceKey
import request.maxBitmapSizeKey
import request.premultipliedAlphaKey
import size.Precision
import util.computeMultiplier
import util.computeSizeOrNull

/**
 * Configures an [ImageDecoder] once the image header is known.
 * [mode] 0 serves a [BitmapDecoder], any other value an [AnimatedDecoder].
 */
internal class HeaderDecodedListener(
    private val decodeSource: DecodeSource,
    private val sampled: Ref.BooleanRef,
    private val mode: Int,
) : ImageDecoder.OnHeaderDecodedListener {

    /**
     * ImageDecoder calls this after reading the header and before decoding pixels, so settings
     * made here apply to this decode.
     */
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        // Both branches size the image the same way. Only mode 0 sets a partial image listener,
        // and only the other branch clears the post-processor.
        when (mode) {
            0 -> {
                val size = info.size
                val srcWidth = size.width
                val srcHeight = size.height

                // mode 0 must be paired with a BitmapDecoder, or this cast throws
                // ClassCastException.
                val options = (decodeSource as BitmapDecoder).request
                val dstSize = computeSizeOrNull(
                    srcWidth,
                    srcHeight,
                    options.size,
                    options.scale,
                    options.getExtra(maxBitmapSizeKey),
                )
                // The destination size is packed as width in the high and height in the low 32 bits.
                val dstWidth = (dstSize shr 32).toInt()
                // For a 800x600 destination, dstSize is 800 shl 32 or 600; the mask recovers 600
                // and the shift recovers 800.
                val dstHeight = (dstSize and 0xffffffffL).toInt()

                // With a zero or negative source dimension, or a destination equal to the source,
                // the natural size is kept and sampled stays false.
                if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
                    val multiplier = computeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, options.scale)
                    // Only downscaling counts as sampled; a multiplier of 1.0 or more does not.
                    sampled.element = multiplier.toDouble() < 1.0

                    // Downscaling is always applied, but upscaling only with EXACT precision. For
                    // example, 4000x3000 with multiplier 0.25 targets 1000x750.
                    if (sampled.element || options.precision == Precision.EXACT) {
                        decoder.setTargetSize((srcWidth * multiplier).roundToInt(), (srcHeight * multiplier).roundToInt())
                    }
                }

                decoder.setOnPartialImageListener(PartialImageListener())

                // Disable hardware bitmaps if the requested config is not HARDWARE.
                decoder.allocator = if (options.bitmapConfig.isHardware) {
                    ImageDecoder.ALLOCATOR_HARDWARE
                } else {
                    ImageDecoder.ALLOCATOR_SOFTWARE
                }

                // Use the low-RAM memory policy when RGB_565 is allowed.
                decoder.memorySizePolicy = if (options.getExtra(allowRgb565Key)) {
                    ImageDecoder.MEMORY_POLICY_LOW_RAM
                } else {
                    ImageDecoder.MEMORY_POLICY_DEFAULT
                }

                // Configure the color space.
                if (options.getExtra(colorSpaceKey) != null) {
                    decoder.setTargetColorSpace(options.getExtra(colorSpaceKey))
                }

                decoder.setUnpremultipliedRequired(!options.getExtra(premultipliedAlphaKey))
            }
            else -> {
                val size = info.size
                val srcWidth = size.width
                val srcHeight = size.height

                // Any nonzero mode must be paired with an AnimatedDecoder, or this cast throws
                // ClassCastException.
                val options = (decodeSource as AnimatedDecoder).request
                val dstSize = computeSizeOrNull(
                    srcWidth,
                    srcHeight,
                    options.size,
                    options.scale,
                    options.getExtra(maxBitmapSizeKey),
                )
                // The destination size is packed as width in the high and height in the low 32 bits.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()

                if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
                    val multiplier = computeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, options.scale)
                    sampled.element = multiplier.toDouble() < 1.0

                    // Same rule as the bitmap branch: any downscale is applied, and an upscale
                    // only for EXACT precision.
                    if (sampled.element || options.precision == Precision.EXACT) {
                        decoder.setTargetSize((srcWidth * multiplier).roundToInt(), (srcHeight * multiplier).roundToInt())
                    }
                }

                // Disable hardware bitmaps if the requested config is not HARDWARE.
                decoder.allocator = if (options.bitmapConfig.isHardware) {
                    ImageDecoder.ALLOCATOR_HARDWARE
                } else {
                    ImageDecoder.ALLOCATOR_SOFTWARE
                }

                // Use the low-RAM memory policy when RGB_565 is allowed.
                decoder.memorySizePolicy = if (options.getExtra(allowRgb565Key)) {
                    ImageDecoder.MEMORY_POLICY_LOW_RAM
                } else {
                    ImageDecoder.MEMORY_POLICY_DEFAULT
                }

                // Configure the color space.
                if (options.getExtra(colorSpaceKey) != null) {
                    decoder.setTargetColorSpace(options.getExtra(colorSpaceKey))
                }

                // A set animated transformation runs as the post-processor.
                if (options.getExtra(animatedTransformationKey) != null) {
                    return decoder.setPostProcessor(PostProcessor(options.getExtra(animatedTransformationKey)!!::transform))
                }
                // Reached only when no animated transformation is set.
                decoder.setPostProcessor(null)
            }
        }
    }
}
