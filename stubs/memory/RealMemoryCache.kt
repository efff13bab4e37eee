package memory

// Stands in for Coil 3's internal RealMemoryCache: the lock, the strong cache of values and the
// weak cache whose entries map keys to lists of WeakEntry.
interface RealMemoryCache {
    val lock: Any
    val strongMemoryCache: StrongCache
    val weakMemoryCache: WeakCache

    interface StrongCache {
        fun <V> get(key: Any): V?

        fun remove(key: Any): Boolean
    }

    interface WeakCache {
        val entries: Any

        fun cleanUpIfNecessary()
    }
}
