package loader

import com.bumptech.glide.load.model.MultiModelLoaderFactory

// Stands in for Glide's ModelLoaderFactory: it builds a model loader.
interface ModelLoaderFactory {
    fun createFactory(multiFactory: MultiModelLoaderFactory?): ModelLoader
}
