// Stands in for Coil 3's Image under the package its decoders import it from.
package image

typealias Image = coil3.Image
