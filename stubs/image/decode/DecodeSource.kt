// Stands in for Coil 3's Decoder: decode() gives the image and whether it was sampled.
package image.decode

internal interface DecodeSource {
    suspend fun decode(): DecodeResult
}
