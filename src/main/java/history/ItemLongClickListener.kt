/*
 * Long presses on items whose status is outside ActiveStatuses go to the adapter's long-click
 * handler. The listener always returns true, so every long press is consumed, including those on
 * active items.
 */
package history

import android.view.View
import app.model.ActiveStatuses

class ItemLongClickListener(
    val item: HistoryVideoUiItem,
    val owner: VideoAdapter
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (!ActiveStatuses.statuses.contains(item.video.status)) {
            owner.onItemLongClick(item.video)
        }
        return true
    }
}
