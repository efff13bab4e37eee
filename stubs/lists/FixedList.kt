// Stands in for the library's shared empty list.
package lists

object FixedList {
    @JvmField val EMPTY: List<String> = emptyList()
}
