/*
 * Pairs a decoded image with whether it was scaled down.
 */
package image.decode

import image.Image

internal data class DecodeResult(
    val image: Image,
    val isSampled: Boolean,
)
