// Stand-in for Coil's Options: how one image is decoded and cached.
package imaging

import android.content.Context
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import extras.Extras
import okio.FileSystem
import coil.size.Size

/**
 * Unlike Coil's Options, this class offers no copy and no value-based equality.
 */
class ImageOptions(
    @JvmField val context: Context,
    @JvmField val size: Size,
    @JvmField val scale: Scale,
    @JvmField val precision: Precision,
    @JvmField val diskCacheKey: String?,
    @JvmField val fileSystem: FileSystem,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val extras: Extras
)
