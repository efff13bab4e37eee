/*
 * Holds one item's binding plus the adapter, which listeners set at bind time use to reach the
 * click handlers.
 */
package history

import androidx.recyclerview.widget.RecyclerView
import com.callevel.videogen.databinding.ItemHistoryBinding

class VideoViewHolder(
    val adapter: VideoAdapter,
    val binding: ItemHistoryBinding
) : RecyclerView.ViewHolder(binding.root)
