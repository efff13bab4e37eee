/*
 * Holds one row's binding and its adapter, which the click listener reaches through
 * holder.adapter.
 */
package studio

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemToolBinding

class ToolViewHolder(
    val adapter: ToolAdapter,
    val binding: ItemToolBinding): RecyclerView.ViewHolder(
        binding.root
    ) {
}
