// Stands in for OkHttp's internal immutableListOf.
package listutil

import java.util.Collections

object Lists {
    fun <T> immutableListOf(vararg elements: T): List<T> = Collections.unmodifiableList(elements.toList())
}
