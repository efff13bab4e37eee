package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

// Stands in for Glide's AssetUriLoader.AssetFetcherFactory: it builds the fetcher of an asset path.
interface AssetFetcherFactory {
    fun createAssetFetcher(assetManager: AssetManager?, str: String?): DataFetcher<*>
}
