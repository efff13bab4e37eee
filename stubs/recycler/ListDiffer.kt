package recycler

// Stands in for RecyclerView's AsyncListDiffer as far as the code reads it: its config, whose item
// callback compares items. Neither is public in the library.
class ListDiffer(@JvmField val config: Config) {
    class Config(@JvmField val itemCallback: Any?)
}
