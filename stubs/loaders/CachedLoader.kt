// Stand-in for a Glide loader that looks its models up in a ModelCache first (kind picks which loader).
package loaders

class CachedLoader(@JvmField val kind: Int, @JvmField val cache: LoaderCache) : Loader
