package request

import size.Pixels
import size.Size

// Stands in for Coil 3's request extras that the memory cache reads, with Coil's documented defaults.
object RequestExtras {
    @JvmField
    val maxBitmapSize = ExtraKey(Size(Pixels(4096), Pixels(4096)))

    @JvmField
    val addLastModifiedToFileCacheKey = ExtraKey(true)
}
