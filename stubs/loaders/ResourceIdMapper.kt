// Stand-in for Glide's mapping from a resource id to the URI of that resource (one shared instance).
package loaders

class ResourceIdMapper private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ResourceIdMapper()
    }
}
