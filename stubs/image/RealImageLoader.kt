package image

// Stands in for Coil 3's internal RealImageLoader as the memory-cache code reads it: the lazily
// created memory cache and the registered keyers (pairs of keyer and data class).
interface RealImageLoader {
    val options: Options
    val components: Components

    interface Options {
        val memoryCache: Lazy<Any?>
    }

    interface Components {
        val keyers: List<Any?>
    }
}
