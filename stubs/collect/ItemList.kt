// Stand-in for Guava's ImmutableList as DispatchRunnable mode 1 uses it: wrap copies a list.
package collect

class ItemList private constructor(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic
        fun wrap(items: List<*>): ItemList = ItemList(items.toList())
    }
}
