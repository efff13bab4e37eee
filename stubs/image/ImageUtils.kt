package image

import request.ExtraKey
import request.ImageRequest
import request.Options

// Stands in for Coil 3 helpers that R8 merged: reading an extra of a request or of its options
// (the key's default when unset), and the path parts of a Uri.
object ImageUtils {
    @JvmStatic
    fun requestExtra(request: ImageRequest, key: ExtraKey<*>): Any? = request.extras[key] ?: key.default

    @JvmStatic
    fun optionsExtra(options: Options, key: ExtraKey<*>): Any? = options.extras[key] ?: key.default

    @JvmStatic
    fun pathSegments(uri: ImageUri): List<String> = uri.path?.split('/')?.filter { it.isNotEmpty() }.orEmpty()

    // Only a Uri without a scheme or with the "file" scheme names a file.
    @JvmStatic
    fun filePath(uri: ImageUri): String? = if (uri.scheme == null || uri.scheme == "file") uri.path else null
}
