/*
 * Builds ExoPlayer instances whose media reads pass through one SimpleCache on disk, kept in
 * bounds by least-recently-used eviction. The cache is opened on first use by cache(), prefetch()
 * or createPlayer(), and deleteAll() closes it so that the next use opens a new one. Both cache()
 * and deleteAll() lock on this object, so they never run at the same time.
 */
package ui.media

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Players whose network reads go through one disk cache of downloaded videos.
class VideoCache(val context: Context) {
    /**
     * The cap is 200 × 1024 × 1024 = 209,715,200 bytes, kept under the app's cache directory.
     */
    val config = CacheConfig(File(context.cacheDir, "video-cache"), 200L * 1024 * 1024)
    private var cache: SimpleCache? = null

    @Synchronized
    fun cache(): SimpleCache = cache ?: SimpleCache(
        config.dir,
        LeastRecentlyUsedCacheEvictor(config.maxBytes),
        StandaloneDatabaseProvider(context),
    ).also { cache = it }

    // Releases the disk cache and deletes its files; the next player opens a new one.
    @Synchronized
    fun deleteAll() {
        cache?.release()
        cache = null
        config.dir.deleteRecursively()
    }

    suspend fun prefetch() {
        // Opening the cache touches the disk, so this moves that first open onto the IO
        // dispatcher.
        withContext(Dispatchers.IO) { cache() }
    }

    fun createPlayer(configure: (ExoPlayer.Builder) -> Unit): ExoPlayer? {
        // On a cache miss, the default upstream source fetches the data, and the cache keeps a
        // copy.
        val dataSource = CacheDataSource.Factory()
            .setCache(cache())
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        val builder = ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource))
        configure(builder)
        return builder.build()
    }
}
