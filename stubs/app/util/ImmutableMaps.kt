// Stand-in for Coil's toImmutableMap, which the Coil memory-cache copies in app.imagecache import from
// app.util: a read-only copy of a map.
package app.util

import java.util.Collections

fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(this))
