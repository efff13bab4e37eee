package view.tree

import android.view.View
import android.view.ViewGroup

// Yields the view followed by all of its descendants.
internal suspend fun SequenceScope<View>.ViewTreeWalkCoroutine(view: View) {
    // The root comes before its descendants, so the order is pre-order.
    yield(view)
    (view as? ViewGroup)?.apply { yieldAll(ViewTreeIterator(ViewGroupChildIterator(this), ChildViewMapper)) }
}
