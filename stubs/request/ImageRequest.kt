package request

import size.Precision

// Stands in for Coil 3's ImageRequest as the memory cache reads it.
interface ImageRequest {
    val memoryCachePolicy: CachePolicy
    val precision: Precision
    val memoryCacheKeyExtras: Map<String, String>
    val extras: Map<ExtraKey<*>, Any?>
}
