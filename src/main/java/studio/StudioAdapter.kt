package studio

import app.video.VideoCache
import app.video.VideoCacheKey

import L5.e0_2

import N1.G_2

import analytics.ToolCallback

import app.listener.ViewClickDispatcher
import app.model.Tool

import app.binding.ItemStudioBinding

import k3.E_2

import w0.w_2
import w0.z_2

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.Collections

class StudioAdapter(val videoCache: VideoCache, val onToolClick: ToolCallback) :
    G_2<Tool, PlayerViewHolder>(
        ItemDiffCallback.ITEM_CALLBACK
    ) {
    override fun e(holder: PlayerViewHolder, position: Int) {
        val tool = l(position)!!
        with(holder) {
            binding.title.text = tool.name
            with(binding) {
                val adapter1 = holder.adapter
                button.setOnClickListener(ItemClickListener(adapter1, tool, 0))
                playerView.setOnClickListener(ItemClickListener(adapter1, tool, 1))
                soundToggle.setOnClickListener(ViewClickDispatcher(23, holder))
            }
            if (holder.player == null) {
                holder.player = adapter.videoCache.createPlayer(VideoCacheKey.DEFAULT)?.apply {
                    o0(1)
                }
            }
            // Media item for the tool's video; no local configuration when there is no video path
            val itemOptions = T0.s_2()
            E_2()
            val liveOptions = w0.r_2()
            val uri = tool.videoPath?.let(Uri::parse)
            val localConfiguration = if (uri != null) {
                w0.t_2(uri, null, null, Collections.emptyList(), e0_2.t, -9223372036854775807L)
            } else {
                null
            }
            val mediaItem = w_2(
                "",
                w0.q_2(itemOptions),
                localConfiguration,
                w0.s_2(liveOptions),
                z_2.z,
                w0.u_2.a
            )
            holder.player?.j(mediaItem)
            holder.player?.g0()
            binding.playerView.player = holder.player
        }
    }

    override fun f(
        parent: ViewGroup
    ): PlayerViewHolder =
        PlayerViewHolder(
            this,
            ItemStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also(liveHolders::add)

    val attachedHolders: LinkedHashSet<PlayerViewHolder> = LinkedHashSet()
    val liveHolders: LinkedHashSet<PlayerViewHolder> = LinkedHashSet()

    val lifecycleObserver = PlayerLifecycleObserver(this)

    override fun i(holder: PlayerViewHolder) {
        holder.player?.y()
        attachedHolders += holder
    }

    override fun j(holder: PlayerViewHolder) {
        holder.player?.n0(false)
        attachedHolders -= holder
    }

    override fun k(holder: PlayerViewHolder) {
        liveHolders.remove(holder)
        holder.player?.h0()
        holder.player = null
    }
}
