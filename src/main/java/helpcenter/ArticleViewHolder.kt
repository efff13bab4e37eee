/*
 * ViewHolder that keeps the item binding, with its root as item view.
 */
package helpcenter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHelpcenterListBinding

class ArticleViewHolder(val binding: ItemHelpcenterListBinding) : RecyclerView.ViewHolder(binding.root)
