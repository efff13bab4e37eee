package studio

import N1.G_2
import analytics.ToolCallback
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import app.binding.CardHolderBinding
import model.ToolDef

class ToolAdapter(
    val onToolClick: ToolCallback
) : G_2<ToolDef, ToolViewHolder>(ToolDiffCallback) {

    override fun f(parent: ViewGroup): ToolViewHolder {
        val binding = CardHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ToolViewHolder(this, binding)
    }

    override fun e(holder: ToolViewHolder, position: Int) {
        val item = l(position)!!

        holder.binding.second.text = item.name
        holder.binding.root.setOnClickListener { holder.adapter.onToolClick(item) }

        val uri = Uri.parse(item.gifPath)
        holder.binding.imageView.load(uri)
    }
}
