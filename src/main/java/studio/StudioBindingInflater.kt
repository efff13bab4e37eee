/*
 * Builds the studio screen's view binding by inflating its layout and looking up required children
 * by id. A missing child throws a NullPointerException naming the resource, and that includes the
 * titles and featured card, which are checked but not kept. The result wraps the MotionLayout root
 * with the four lists, the pager indicator and the scroll view. The shared INFLATER instance fits
 * wherever an (inflater, container, attach) binding function is expected.
 */
package studio

import app.binding.FragmentStudioBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.callevel.videogen.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import androidx.viewbinding.ViewBindings

class StudioBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudioBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentStudioBinding {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned root as
        // the inflated layout itself, which the MotionLayout cast below relies on. Passing attach
        // as true with a null container throws at the !! operator.
        val view = inflater.inflate(R.layout.fragment_studio, container, false)
        if (attach) {
            container!!.addView(view)
        }
        // findChildViewById searches the descendants of view; the nullable cast plus elvis turns a
        // miss into missingView's exception instead of a later null dereference.
        val coupleList = ViewBindings.findChildViewById(view, R.id.couple_list) as RecyclerView?
            ?: throw missingView(view, R.id.couple_list)
        ViewBindings.findChildViewById(view, R.id.couple_title) as MaterialTextView?
            ?: throw missingView(view, R.id.couple_title)
        val effectList = ViewBindings.findChildViewById(view, R.id.effect_list) as RecyclerView?
            ?: throw missingView(view, R.id.effect_list)
        ViewBindings.findChildViewById(view, R.id.effect_title) as MaterialTextView?
            ?: throw missingView(view, R.id.effect_title)
        ViewBindings.findChildViewById(view, R.id.featured_card) as MaterialCardView?
            ?: throw missingView(view, R.id.featured_card)
        val featuredList = ViewBindings.findChildViewById(view, R.id.featured_list) as RecyclerView?
            ?: throw missingView(view, R.id.featured_list)
        val indicator = ViewBindings.findChildViewById(view, R.id.pager_indicator) as ScrollingPagerIndicator?
            ?: throw missingView(view, R.id.pager_indicator)
        val scrollView = ViewBindings.findChildViewById(view, R.id.scrollView) as NestedScrollView?
            ?: throw missingView(view, R.id.scrollView)
        val txt2vidList = ViewBindings.findChildViewById(view, R.id.txt2vid_list) as RecyclerView?
            ?: throw missingView(view, R.id.txt2vid_list)
        ViewBindings.findChildViewById(view, R.id.txt2vid_title) as MaterialTextView?
            ?: throw missingView(view, R.id.txt2vid_title)
        // The cast assumes the layout root is a MotionLayout; any other root fails with a
        // ClassCastException rather than the missing-view error.
        return FragmentStudioBinding(
            view as MotionLayout,
            coupleList,
            effectList,
            featuredList,
            indicator,
            scrollView,
            txt2vidList
        )
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudioBinding = StudioBindingInflater()
    }
}
