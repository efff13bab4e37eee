package common

import com.bumptech.glide.load.model.ModelCache

// Stands in for Glide's ModelCache, which the code names without type arguments.
typealias LoaderCache = ModelCache<Any?, Any?>
