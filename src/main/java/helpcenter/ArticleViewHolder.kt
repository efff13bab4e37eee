package helpcenter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHelpcenterListBinding as ItemStudioBinding

/**
 * Keeps the item binding so binding reaches the views without lookups.
 */
class ArticleViewHolder(val binding: ItemStudioBinding) : RecyclerView.ViewHolder(binding.root)
