/*
 * Shows tools in a RecyclerView, binding each row's title and animated preview and passing clicks
 * to the supplied callback; ItemDiffCallback.VIDEO_CALLBACK decides which rows change.
 */
package studio

import androidx.recyclerview.widget.ListAdapter
import analytics.ToolCallback
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import app.binding.ItemToolBinding
import app.model.Tool as ToolDef

class ToolAdapter(
    val onToolClick: ToolCallback
) : ListAdapter<ToolDef, ToolViewHolder>(ItemDiffCallback.VIDEO_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ItemToolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ToolViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val item = getItem(position)!!

        holder.binding.title.text = item.name
        // The listener captures the item at bind time and is replaced on each rebind, so a
        // recycled row reports its current tool.
        holder.binding.root.setOnClickListener { holder.adapter.onToolClick(item) }

        val uri = Uri.parse(item.gifPath)
        holder.binding.imageView.load(uri)
    }
}
