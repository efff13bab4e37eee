// Stand-in for Coil's StrongMemoryCache: size and trimming, lookup, removal (isSupported), adding
// (loadIntoCache) and clearing of cached images by key.
package memory

import app.imagecache.CacheKey
import app.imagecache.CacheValue
import extras.CachedImage

interface StrongCache {
    fun getSize(): Long

    fun trimToSize(size: Long)

    fun lookup(type: CacheKey): CacheValue?

    fun isSupported(type: CacheKey): Boolean

    fun loadIntoCache(key: CacheKey, width: CachedImage, mapper: Map<*, *>, shortName: Long)

    fun clear()
}
