// Stand-in for Glide's ModelLoaderFactory: build makes a loader, using the registry for the loaders it needs.
package loaders

interface LoaderFactory {
    fun build(registry: LoaderFactoryRegistry): Loader
}
