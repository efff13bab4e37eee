/*
 * Holds a cached image together with its extras map, comparing and hashing by both so equal values
 * match in collections.
 */
package app.imagecache

import app.util.toImmutableMap
import coil3.Image

class CacheValue(
    val image: Image,
    extras: Map<String, Any?>,
) {
    val extras = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheValue) {
            if (image != other.image) return false
            if (extras != other.extras) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // Uses the same 31-based combination as the key type, over exactly the fields equals
        // checks.
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString() = "Value(image=$image, extras=$extras)"
}
