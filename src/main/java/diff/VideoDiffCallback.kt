package diff

import androidx.recyclerview.widget.DiffUtil
import history.HistoryVideoUiItem

// Compares history items: the same video, and the same status, thumbnail and selection.
class VideoDiffCallback(val kind: Int) : DiffUtil.ItemCallback<HistoryVideoUiItem>() {

    override fun areItemsTheSame(oldItem: HistoryVideoUiItem, newItem: HistoryVideoUiItem): Boolean =
        oldItem.video.id == newItem.video.id

    override fun areContentsTheSame(oldItem: HistoryVideoUiItem, newItem: HistoryVideoUiItem): Boolean =
        oldItem == newItem
}
