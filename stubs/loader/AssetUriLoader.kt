package loader

import android.content.res.AssetManager

// Stands in for Glide's AssetUriLoader: asset Uris through the given fetcher factory.
class AssetUriLoader(
    kind: Int,
    @JvmField val assetManager: AssetManager,
    @JvmField val factory: AssetFetcherFactory,
) : ModelLoader
