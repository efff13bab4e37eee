package view.tree

import android.view.View
import android.view.ViewGroup

/**
 * Maps a view to an iterator over its children, or null when it is not a [ViewGroup].
 */
object ChildViewMapper : (View) -> ViewGroupChildIterator? {
    /**
     * Non-group views map to null, so callers treat them as leaves.
     */
    override fun invoke(view: View): ViewGroupChildIterator? = (view as? ViewGroup)?.let { ViewGroupChildIterator(it) }
}
