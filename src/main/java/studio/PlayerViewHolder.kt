/*
 * Holds a studio item binding plus a nullable ExoPlayer that the adapter creates and releases.
 */
package studio

import androidx.media3.exoplayer.ExoPlayer

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemStudioBinding

class PlayerViewHolder(
    val adapter: StudioAdapter,
    val binding: ItemStudioBinding
) : RecyclerView.ViewHolder(binding.root) {
    var player: ExoPlayer? = null
}
