// Coil's Image, as the memory caches hold it, under an invented name.
package extras

typealias CachedImage = coil3.Image
