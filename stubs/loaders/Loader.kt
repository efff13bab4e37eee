// Stand-in for Glide's ModelLoader as the loader factories of Delegator build it.
package loaders

interface Loader
