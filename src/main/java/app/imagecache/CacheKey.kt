/*
 * Pairs a string key with an extras map as a cache lookup key; two keys match only when both parts
 * are equal.
 */
package app.imagecache

import app.util.toImmutableMap

class CacheKey(
    val key: String,
    extras: Map<String, Any?>,
) {
    val extras = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            if (key != other.key) return false
            if (extras != other.extras) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Hashes both fields that equals compares, so equal keys always land in one bucket.
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString() = "Key(key=$key, extras=$extras)"
}
