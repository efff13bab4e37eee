package cache

import android.content.Context

// Stands in for Lottie's network-cache provider, which holds the application context.
class NetworkCacheHolder(@JvmField val context: Context)
