/*
 * Kind 0 builds a VideoAdapter wired to the fragment's select and delete listeners; every other
 * kind returns the fragment itself.
 */
package history

import com.callevel.videogen.ui.history.HistoryFragment

class AdapterFactoryLambda(
    val fragment: HistoryFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> VideoAdapter(
            onItemClick = fragment.onSelectListener,
            onItemLongClick = fragment.onDeleteListener
        )
        else -> fragment
    }
}
