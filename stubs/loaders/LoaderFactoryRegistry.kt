// Stand-in for Glide's MultiModelLoaderFactory, the registry of loader factories.
package loaders

class LoaderFactoryRegistry
