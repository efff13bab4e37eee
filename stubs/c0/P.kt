// Stand-in for androidx.datastore.core's DataStoreImpl (obfuscated c0.P): g is its in-memory cache,
// whose C() is the current state; P.d re-reads the data into that cache.
package c0

class P {
    @JvmField
    val g = Cache()

    class Cache {
        @Volatile
        private var state: b0_2 = d0

        fun C(): b0_2 = state
    }

    companion object {
        // No file stands behind this stand-in, so there is nothing to re-read.
        @JvmStatic
        suspend fun d(store: P, requireLock: Boolean) {
        }
    }
}
