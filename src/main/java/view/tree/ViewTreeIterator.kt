package view.tree

import android.view.View

/**
 * An iterator over the view tree.
 *
 * @param current The iterator for the current [ViewGroup]'s children
 * @param childrenMapper A function for mapping child views to iterators
 */
class ViewTreeIterator(
    private var current: Iterator<View>,
    private val childrenMapper: ChildViewMapper,
) : Iterator<View> {

    private val stack = mutableListOf<Iterator<View>>()

    override fun hasNext(): Boolean = current.hasNext()

    /**
     * Depth-first pre-order. Groups with children push the current iterator and descend. Empty
     * groups are skipped, so current is never exhausted while ancestors remain.
     */
    override fun next(): View = current.next().also { view ->
        childrenMapper(view)
            ?.takeIf(Iterator<View>::hasNext)
            ?.let {
                stack.add(current)
                current = it
            }
            ?: run {
                // Pop exhausted iterators so hasNext reflects remaining ancestor siblings.
                while (!current.hasNext() && stack.isNotEmpty()) {
                    current = stack.last()
                    stack.removeAt(stack.lastIndex)
                }
            }
    }
}
