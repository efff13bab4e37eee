package history

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardHolderBinding

class VideoViewHolder(
    val adapter: VideoAdapter,
    val binding: CardHolderBinding
) : RecyclerView.ViewHolder(binding.root)
