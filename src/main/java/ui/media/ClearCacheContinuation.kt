package ui.media

import logging.Logger

suspend fun VideoCache.clearAllCache() {
    try {
        // The proxy is shut down and dropped before files are deleted. Failures are logged, not
        // thrown.
        proxy?.shutdown()
        proxy = null
        deleteAll()
    } catch (e: Exception) {
        Logger.tag("VideoCache").error(e, "Error clearing all cache")
    }
}
