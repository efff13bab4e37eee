// Stand-in for Glide's UnitModelLoader: gives the model itself as data (factory is the one that built it).
package loaders

class PassThroughLoader(@JvmField val factory: LoaderFactory) : Loader
