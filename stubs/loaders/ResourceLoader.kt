// Stand-in for Glide's ResourceLoader: loads a resource id through the URI mapper gives it.
package loaders

import android.content.res.Resources

class ResourceLoader(@JvmField val resources: Resources, @JvmField val mapper: ResourceIdMapper) : Loader
