// Stands in for Coil 3's DecodeUtils: the destination size (here the source size, width in the high 32 bits) and the multiplier for a scale.
package util

import size.Scale
import size.Size
import kotlin.math.max
import kotlin.math.min

fun computeSizeOrNull(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size): Long =
    (srcWidth.toLong() shl 32) or (srcHeight.toLong() and 0xffffffffL)

fun computeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val widthPercent = dstWidth / srcWidth.toDouble()
    val heightPercent = dstHeight / srcHeight.toDouble()
    return when (scale) {
        Scale.FILL -> max(widthPercent, heightPercent)
        Scale.FIT -> min(widthPercent, heightPercent)
    }
}
