/*
 * Cache directory with its byte limit.
 */
package ui.media

import java.io.File

data class CacheConfig(val dir: File, val maxBytes: Long) {
    /**
     * Integer division: 52428800 bytes prints 50 MB, and anything under 1 MB prints 0.
     */
    override fun toString() = "cache size: ${maxBytes / 1024 / 1024} MB, path: ${dir.path} "
}
