/*
 * Shows history videos as cards, and items are diffed with VideoDiffCallback(1). Each bind gives
 * the card a click listener and a long-click listener for its current item, which reach the
 * adapter's handlers. It also sets a checked state from isSelected and shows a thumbnail, a
 * spinner or a placeholder depending on status.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.model.ResultStatus
import app.paywall.menu.ClickDispatcher
import com.bumptech.glide.Glide
import com.callevel.videogen.R
import com.callevel.videogen.databinding.ItemHistoryBinding
import diff.VideoDiffCallback

class VideoAdapter(
    val onItemClick: VideoClickHandler,
    val onItemLongClick: VideoClickHandler
) : ListAdapter<HistoryVideoUiItem, VideoViewHolder>(VideoDiffCallback(1)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {
        // attachToRoot is false because RecyclerView adds holder views to the list itself.
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoViewHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int
    ) {
        val item = getItem(position)!!
        val binding = holder.binding
        val card = binding.root

        // Listeners are set again on every bind because holders are recycled and must refer to the
        // item now shown.
        card.setOnClickListener(ClickDispatcher(holder.adapter, item, 1))

        card.setOnLongClickListener(ItemLongClickListener(item, holder.adapter))

        card.isChecked = item.isSelected

        when (item.video.status) {
            ResultStatus.SUCCEEDED -> {
                binding.loadingProgressIndicator.visibility = View.GONE
                Glide.with(card).load(item.video.thumbnail).centerCrop().into(binding.thumbnail)
            }
            ResultStatus.QUEUED,
            ResultStatus.RUNNING,
            ResultStatus.IN_PROGRESS,
            ResultStatus.CREATING,
            ResultStatus.VALIDATING -> {
                // Clearing the image keeps a recycled holder from showing a previous video's
                // thumbnail while this one is in progress.
                binding.thumbnail.setImageDrawable(null)
                binding.loadingProgressIndicator.visibility = View.VISIBLE
            }
            ResultStatus.NONE,
            ResultStatus.FAILED -> {
                binding.loadingProgressIndicator.visibility = View.GONE
                // NONE and FAILED show a gray placeholder instead of a thumbnail.
                Glide.with(card).load(R.drawable.ic_placeholder_gray).centerCrop().into(binding.thumbnail)
            }
        }
    }
}
