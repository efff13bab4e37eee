package view.tree

// Stands in for a static of androidx.core's ViewCompat that the CoordinatorLayout insets code
// touches while it walks the children.
object ViewCompatTags {
    @JvmField
    val tags = IntArray(0)
}
