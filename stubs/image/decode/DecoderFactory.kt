// Stands in for Coil 3's Decoder.Factory.
package image.decode

interface DecoderFactory
