// Stands in for Coil 3's Fetcher.Factory (io.coil-kt.coil3, not part of this build).
package fetch

import image.ImageLoader
import request.Options

interface FetcherFactory {
    fun create(data: Any, options: Options, loader: ImageLoader): Fetcher?
}
