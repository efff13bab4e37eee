package loader

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

// Stands in for Glide's UriLoader.LocalUriFetcherFactory: it builds the fetcher of a content Uri.
interface UriFetcherFactory {
    fun createContentFetcher(uri: Uri?): DataFetcher<*>
}
