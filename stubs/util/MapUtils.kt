// Stand-in for Coil's toImmutableMap: a read-only copy of a map.
package util

import java.util.Collections

object MapUtils {
    @JvmStatic
    fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))
}
