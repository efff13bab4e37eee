package urlloader

import common.LoaderCache
import loader.ModelLoader

// Stands in for a Glide model loader that keeps its resolved models in a ModelCache.
class CachingModelLoader(@JvmField val cache: LoaderCache) : ModelLoader
