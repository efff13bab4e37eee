// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: the fetcher for a local URI.
package loaders

import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface UriFetcherFactory {
    fun createFetcher(uri: Uri): e_2
}
