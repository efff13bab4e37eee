/*
 * Shows Video items as thumbnail cards in a ListAdapter. Each bind loads the thumbnail with Coil
 * and connects the card and its Try button to the constructor callbacks. DIFF lets a newly
 * submitted list rebind only the rows that changed.
 */
package com.callevel.videogen.ui.generate.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemExploreBinding
import app.model.Video
import coil.load

// The explore videos: a tap on an item opens it by id, its Try button hands over the video.
class ExploreAdapter(
    val onItemClick: (String) -> Unit,
    val onTryClick: (Video) -> Unit,
) : ListAdapter<Video, ExploreAdapter.ExploreViewHolder>(DIFF) {

    class ExploreViewHolder(val binding: ItemExploreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreViewHolder =
        ExploreViewHolder(ItemExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ExploreViewHolder, position: Int) {
        val video = getItem(position)
        holder.binding.thumbnail.load(video.thumbnail)
        /**
         * Listeners are replaced on every bind because holders are recycled. Each listener
         * captures the video at this position, so a reused holder reports its current item.
         */
        holder.binding.root.setOnClickListener { onItemClick(video.id) }
        holder.binding.tryButton.setOnClickListener { onTryClick(video) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Video>() {
            // Rows match by id, so an item whose equals differs is rebound in place rather than
            // removed and re-inserted.
            override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
        }
    }
}
