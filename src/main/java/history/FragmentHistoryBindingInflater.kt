/*
 * Inflates the history layout, looks up each required child by ID and builds a
 * FragmentHistoryBinding from the root and six of those children. Any missing child makes
 * missingView throw, so a binding is returned only when all eight IDs are present.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.BindingInflater
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R
import com.callevel.videogen.databinding.FragmentHistoryBinding

object FragmentHistoryBindingInflater : BindingInflater<FragmentHistoryBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHistoryBinding {
        // Inflating with attachToParent false and adding root afterwards keeps the returned view
        // as the layout root rather than the parent.
        val root = inflater.inflate(R.layout.fragment_history, parent, false)
        // If attachToParent is true and parent is null, the !! throws NullPointerException.
        if (attachToParent) parent!!.addView(root)
        val emptyStateImage = ViewBindings.findChildViewById(root, R.id.iv_empty_state) as ShapeableImageView?
            ?: missingView(root, R.id.iv_empty_state)
        val appBarLayout = ViewBindings.findChildViewById(root, R.id.app_bar_layout) as AppBarLayout?
            ?: missingView(root, R.id.app_bar_layout)
        // The tv_action and tv_end lookups are not stored; they only enforce that those views
        // exist.
        ViewBindings.findChildViewById(root, R.id.tv_action) as MaterialTextView?
            ?: missingView(root, R.id.tv_action)
        val emptyStateGroup = ViewBindings.findChildViewById(root, R.id.group_end) as Group?
            ?: missingView(root, R.id.group_end)
        ViewBindings.findChildViewById(root, R.id.tv_end) as MaterialTextView?
            ?: missingView(root, R.id.tv_end)
        val list = ViewBindings.findChildViewById(root, R.id.rv_videos) as RecyclerView?
            ?: missingView(root, R.id.rv_videos)
        val historySwipeRefresh = ViewBindings.findChildViewById(root, R.id.refresh_layout) as SwipeRefreshLayout?
            ?: missingView(root, R.id.refresh_layout)
        val toolbar = ViewBindings.findChildViewById(root, R.id.toolbar) as MaterialToolbar?
            ?: missingView(root, R.id.toolbar)
        // The layout's root element must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return FragmentHistoryBinding(
            root as ConstraintLayout,
            emptyStateImage,
            appBarLayout,
            emptyStateGroup,
            list,
            historySwipeRefresh,
            toolbar
        )
    }

    /**
     * Returning Nothing lets each elvis branch type-check as the non-null view. The message names
     * the ID through getResourceName, in the form package:id/rv_videos.
     */
    private fun missingView(
        root: View,
        id: Int
    ): Nothing = throw NullPointerException(
        "Missing required view with ID: ${root.resources.getResourceName(id)}"
    )
}
