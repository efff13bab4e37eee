/*
 * Shows a list of tools, each row looping its tool's video through an ExoPlayer from the video
 * cache. Holders enter liveHolders when created and leave it when recycled, which also releases
 * their player. attachedHolders tracks the holders currently on screen: they play on attach and
 * pause on detach. The lifecycleObserver works from both sets, so it has to be added to a
 * lifecycle for players to stop and be released with it.
 */
package studio

import ui.media.VideoCache

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import androidx.recyclerview.widget.ListAdapter

import analytics.ToolCallback

import app.listener.ViewClickDispatcher
import app.model.Tool

import app.binding.ItemStudioBinding

import android.view.LayoutInflater
import android.view.ViewGroup

class StudioAdapter(val videoCache: VideoCache, val onToolClick: ToolCallback) :
    ListAdapter<Tool, PlayerViewHolder>(
        ItemDiffCallback.ITEM_CALLBACK
    ) {
    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val tool = getItem(position)!!
        with(holder) {
            binding.title.text = tool.name
            with(binding) {
                button.setOnClickListener(ItemClickListener(holder.adapter, tool, 0))
                playerView.setOnClickListener(ItemClickListener(holder.adapter, tool, 1))
                soundToggle.setOnClickListener(ViewClickDispatcher(23, holder))
            }
            // A player is kept across rebinds and is created only when absent, for example after
            // recycling has nulled it. A null from createPlayer leaves the row without playback.
            if (holder.player == null) {
                holder.player = adapter.videoCache.createPlayer {}?.apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                }
            }
            // Every bind swaps in the current tool's video and prepares it, so a reused holder
            // does not keep showing the previous tool's clip.
            val mediaItem = MediaItem.fromUri(tool.videoPath)
            holder.player?.setMediaItem(mediaItem)
            holder.player?.prepare()
            binding.playerView.player = holder.player
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlayerViewHolder =
        PlayerViewHolder(
            this,
            ItemStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also(liveHolders::add)

    val attachedHolders: LinkedHashSet<PlayerViewHolder> = LinkedHashSet()
    val liveHolders: LinkedHashSet<PlayerViewHolder> = LinkedHashSet()

    val lifecycleObserver = PlayerLifecycleObserver(this)

    override fun onViewAttachedToWindow(holder: PlayerViewHolder) {
        holder.player?.play()
        attachedHolders += holder
    }

    override fun onViewDetachedFromWindow(holder: PlayerViewHolder) {
        holder.player?.pause()
        attachedHolders -= holder
    }

    /**
     * Removing the holder from liveHolders and nulling its released player here means the next
     * bind of this holder must create a fresh player.
     */
    override fun onViewRecycled(holder: PlayerViewHolder) {
        liveHolders.remove(holder)
        holder.player?.release()
        holder.player = null
    }
}
