// Stands in for Coil 3's ImageRequest.getExtra(key): the extra's value, or the key's default when unset.
package image

import request.ExtraKey
import request.ImageRequest

@Suppress("UNCHECKED_CAST")
fun <T> ImageRequest.getExtra(key: ExtraKey<T>): T = ImageUtils.requestExtra(this, key) as T
