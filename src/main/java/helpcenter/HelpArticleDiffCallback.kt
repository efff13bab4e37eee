/*
 * Tells DiffUtil two articles are the same item when name resources match, with equal contents
 * when ids match.
 */
package helpcenter

import androidx.recyclerview.widget.DiffUtil

object HelpArticleDiffCallback : DiffUtil.ItemCallback<HelpArticle>() {

    override fun areItemsTheSame(oldItem: HelpArticle, newItem: HelpArticle): Boolean {
        return oldItem.nameStrRes == newItem.nameStrRes
    }

    override fun areContentsTheSame(oldItem: HelpArticle, newItem: HelpArticle): Boolean {
        return oldItem.id == newItem.id
    }
}
