/*
 * Builds the help center fragment's binding from its layout. It inflates the layout without
 * attaching, adds it to the parent only when asked, then looks up the app bar, two guidelines,
 * recycler view and toolbar by id in order. The first id not found throws a NullPointerException
 * naming that id's resource, so the layout must contain all five views. The binding is built from
 * the root, app bar, recycler view and toolbar.
 */
package helpcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHelpcenterBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.callevel.videogen.R
import binding.BindingInflater

object HelpCenterBindingInflater : BindingInflater<FragmentHelpcenterBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : FragmentHelpcenterBinding {
        // Inflated with attachToParent false so the root view is returned; attaching is done by
        // hand below.
        val view: View = inflater.inflate(R.layout.fragment_helpcenter, parent, false)
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws.
            parent!!.addView(view)
        }
        val i = R.id.appbar_layout
        // findChildViewById searches the view's descendants by id and gives null when absent.
        val appbarLayout = ViewBindings.findChildViewById(view, i) as AppBarLayout?
        if (appbarLayout != null) {
            val i2 = R.id.guideline
            // Both guidelines must exist even though the binding does not hold them.
            val guideline1 = ViewBindings.findChildViewById(view, i2) as Guideline?
            if (guideline1 != null) {
                val i3 = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, i3) as RecyclerView?
                if (recyclerView != null) {
                    val i4 = R.id.guideline2
                    val guideline2 = ViewBindings.findChildViewById(view, i4) as Guideline?
                    if (guideline2 != null) {
                        val i5 = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById(view, i5) as MaterialToolbar?
                        if (toolbar != null) {
                            // The cast requires the layout root to be a ConstraintLayout, or it
                            // throws ClassCastException.
                            return FragmentHelpcenterBinding(view as ConstraintLayout, appbarLayout, recyclerView, toolbar)
                        } else {
                            // getResourceName turns the numeric id into its resource name for the
                            // message.
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i5)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i4)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i3)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i2)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
        }
    }
}
