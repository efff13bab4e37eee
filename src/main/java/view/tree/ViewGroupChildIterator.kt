package view.tree

import android.view.View
import android.view.ViewGroup

/**
 * An iterator over the child [View]s of a [ViewGroup].
 */
class ViewGroupChildIterator(val group: ViewGroup) : MutableIterator<View> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Removes the child last returned and steps back so the next child isn't skipped.
     */
    override fun remove() {
        group.removeViewAt(--index)
    }
}
