// Stand-in for Glide's ModelCache: the last loaded models, at most size of them.
package loaders

class LoaderCache(@JvmField val size: Int)
