package ui.media

import timber.log.Timber

suspend fun VideoCache.clearAllCache() {
    try {
        // The disk cache is released before its files are deleted. Failures are logged, not
        // thrown.
        deleteAll()
    } catch (e: Exception) {
        Timber.tag("VideoCache").e(e, "Error clearing all cache")
    }
}
