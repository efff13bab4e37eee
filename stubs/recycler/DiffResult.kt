package recycler

// Stands in for the diff callback that AsyncListDiffer builds for one list update: the old list,
// the new list and the differ.
class DiffResult(
    @JvmField val oldList: Any?,
    @JvmField val newList: Any?,
    @JvmField val differ: Any?,
)
