// Stand-in for Coil's ImageRequest as Delegator reads it: context, target (the view it loads into), extras
// and the defaults' extras, scale, precision, file system and the three cache policies.
package imaging

import android.content.Context
import android.view.View
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale
import extras.Extras
import okio.FileSystem

class LoadRequest(
    @JvmField val context: Context,
    @JvmField val target: Target?,
    @JvmField val extras: Extras,
    @JvmField val defaults: Defaults,
    @JvmField val scale: Scale,
    @JvmField val precision: Precision,
    @JvmField val fileSystem: FileSystem,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy
) {
    class Target(@JvmField val view: View)

    class Defaults(@JvmField val extras: Extras)
}
