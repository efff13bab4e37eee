/*
 * RecyclerView list adapter for help articles. DiffUtil compares lists with the callback passed
 * in. onCreateViewHolder inflates the item layout and wraps its binding in an ArticleViewHolder;
 * onBindViewHolder fills title and content from the article's string resources and sets the card's
 * click listener.
 */
package helpcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHelpcenterListBinding
import app.listener.ViewClickDispatcher
import com.callevel.videogen.R

class ArticleAdapter(callback: DiffUtil.ItemCallback<HelpArticle>) :
    ListAdapter<HelpArticle, RecyclerView.ViewHolder>(callback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ArticleViewHolder.
        val articleHolder = holder as ArticleViewHolder
        val article = getItem(position)
        with(articleHolder.binding) {
            title.setText(article.nameStrRes)
            content.setText(article.contentStrRes)
            // Set on each bind, since a recycled card must act for its current holder.
            card.setOnClickListener(ViewClickDispatcher(16, articleHolder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Not attached here; RecyclerView adds item views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_helpcenter_list, parent, false)
        // The layout must contain every view ItemHelpcenterListBinding expects, or bind throws.
        val binding: ItemHelpcenterListBinding = ItemHelpcenterListBinding.bind(view)
        return ArticleViewHolder(binding)
    }
}
