package urlloader

import com.bumptech.glide.load.model.ModelCache
import loader.ModelLoader

// Stands in for a Glide model loader that keeps its resolved models in a ModelCache.
class CachingModelLoader(@JvmField val cache: ModelCache<Any?, Any?>) : ModelLoader
