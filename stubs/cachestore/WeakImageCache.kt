// Stand-in for Coil's WeakMemoryCache: cached images held weakly, by key.
package cachestore

import app.imagecache.CacheKey
import extras.CachedImage
import java.lang.ref.WeakReference

class WeakImageCache {
    private val entries = HashMap<CacheKey, WeakReference<CachedImage>>()

    fun put(key: CacheKey, image: CachedImage, extras: Map<*, *>, size: Long) {
        entries[key] = WeakReference(image)
    }
}
