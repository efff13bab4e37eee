/*
 * Decides, for list diffing, whether two tools are the same item and whether their contents are
 * equal. Kind 0 compares whole objects for both checks. Any other kind matches items by id and
 * compares contents by video path alone.
 */
package studio

import app.model.Tool

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Tool>() {

    override fun areContentsTheSame(oldItem: Tool, newItem: Tool): Boolean =
        when (kind) {
            0 -> oldItem == newItem
            else -> oldItem.videoPath == newItem.videoPath
        }

    override fun areItemsTheSame(oldItem: Tool, newItem: Tool): Boolean =
        when (kind) {
            0 -> oldItem == newItem
            else -> oldItem.id == newItem.id
        }

    companion object {
        val ITEM_CALLBACK = ItemDiffCallback(0)
        val VIDEO_CALLBACK = ItemDiffCallback(1)
    }
}
