package history

import androidx.recyclerview.widget.RecyclerView
import com.callevel.videogen.databinding.ItemHistoryBinding as CardHolderBinding

class VideoViewHolder(
    val adapter: VideoAdapter,
    val binding: CardHolderBinding
) : RecyclerView.ViewHolder(binding.root)
