package recycler

import androidx.recyclerview.widget.DiffUtil

// Stands in for RecyclerView's DiffUtil.ItemCallback, which the code names without a type argument.
typealias DiffItemCallback = DiffUtil.ItemCallback<Any>
