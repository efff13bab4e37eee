package loader

// Stands in for Glide's UriLoader: local Uris through the given fetcher factory.
class UriLoader(@JvmField val factory: UriFetcherFactory) : ModelLoader
