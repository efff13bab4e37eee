// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: the fetcher for a local URI.
package loaders

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface UriFetcherFactory {
    fun createFetcher(uri: Uri): DataFetcher<*>
}
