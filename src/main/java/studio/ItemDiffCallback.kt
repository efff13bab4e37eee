package studio

import app.model.Tool

import N1.b_2

class ItemDiffCallback(val kind: Int) : b_2<Tool>() {

    override fun a(oldItem: Tool, newItem: Tool): Boolean =
        when (kind) {
            0 -> oldItem == newItem
            else -> oldItem.videoPath == newItem.videoPath
        }

    override fun b(oldItem: Tool, newItem: Tool): Boolean =
        when (kind) {
            0 -> oldItem == newItem
            else -> oldItem.id == newItem.id
        }

    companion object {
        val ITEM_CALLBACK = ItemDiffCallback(0)
        val VIDEO_CALLBACK = ItemDiffCallback(1)
    }
}
