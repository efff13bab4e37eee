package request

import size.Precision
import size.Scale
import size.Size

// Stands in for Coil 3's ImageRequest as the memory cache reads it.
interface ImageRequest {
    val memoryCachePolicy: CachePolicy
    val precision: Precision
    val size: Size
    val scale: Scale
    val memoryCacheKeyExtras: Map<String, String>
    val extras: Map<ExtraKey<*>, Any?>
}
