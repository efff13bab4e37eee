/*
 * Inflates the paywall fragment layout and wraps its views in a FragmentPaywallBinding. Because it
 * is an object implementing the three-argument function type, it can be passed wherever an inflate
 * function of that shape is expected. Every required child is looked up by id and a missing one
 * throws through missingRequiredView. Only some of the views it finds go into the binding.
 * missingRequiredView is internal to the module and is also used by the package and string
 * adapters.
 */
package app.paywall.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.databinding.FragmentPaywallBinding

object PaywallInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaywallBinding {
        // The layout is inflated unattached and added by hand afterwards, so rootView is the
        // layout's own root and not the container that an attached inflate would return.
        val rootView = inflater.inflate(R.layout.fragment_paywall, container, false)
        // When attachToParent is true, a null container throws NullPointerException at the !!
        // here.
        if (attachToParent) container!!.addView(rootView)
        // The benefits title, the guidelines, the cancel text and the more-plans button are only
        // checked for presence and are not kept in the binding, yet the layout must still contain
        // them.
        ViewBindings.findChildViewById(rootView, R.id.benefits_title) as MaterialTextView?
            ?: throw missingRequiredView(rootView, R.id.benefits_title)
        val recyclerView = ViewBindings.findChildViewById(rootView, R.id.benefits_recycler) as RecyclerView?
            ?: throw missingRequiredView(rootView, R.id.benefits_recycler)
        val button = ViewBindings.findChildViewById(rootView, R.id.paywall_close_button) as MaterialButton?
            ?: throw missingRequiredView(rootView, R.id.paywall_close_button)
        ViewBindings.findChildViewById(rootView, R.id.paywall_guideline_video) as Guideline?
            ?: throw missingRequiredView(rootView, R.id.paywall_guideline_video)
        val secondRecyclerView = ViewBindings.findChildViewById(rootView, R.id.packages_recycler) as RecyclerView?
            ?: throw missingRequiredView(rootView, R.id.packages_recycler)
        ViewBindings.findChildViewById(rootView, R.id.paywall_guideline_start) as Guideline?
            ?: throw missingRequiredView(rootView, R.id.paywall_guideline_start)
        val playerView = ViewBindings.findChildViewById(rootView, R.id.player_view) as PlayerView?
            ?: throw missingRequiredView(rootView, R.id.player_view)
        val textView = ViewBindings.findChildViewById(rootView, R.id.privacy_button) as MaterialTextView?
            ?: throw missingRequiredView(rootView, R.id.privacy_button)
        ViewBindings.findChildViewById(rootView, R.id.cancel_anytime_text) as MaterialTextView?
            ?: throw missingRequiredView(rootView, R.id.cancel_anytime_text)
        val secondButton = ViewBindings.findChildViewById(rootView, R.id.restore_button) as MaterialButton?
            ?: throw missingRequiredView(rootView, R.id.restore_button)
        ViewBindings.findChildViewById(rootView, R.id.paywall_guideline_end) as Guideline?
            ?: throw missingRequiredView(rootView, R.id.paywall_guideline_end)
        val thirdButton = ViewBindings.findChildViewById(rootView, R.id.purchase_button) as MaterialButton?
            ?: throw missingRequiredView(rootView, R.id.purchase_button)
        val secondTextView = ViewBindings.findChildViewById(rootView, R.id.terms_text) as MaterialTextView?
            ?: throw missingRequiredView(rootView, R.id.terms_text)
        val thirdTextView = ViewBindings.findChildViewById(rootView, R.id.title) as MaterialTextView?
            ?: throw missingRequiredView(rootView, R.id.title)
        ViewBindings.findChildViewById(rootView, R.id.more_plans_button) as MaterialButton?
            ?: throw missingRequiredView(rootView, R.id.more_plans_button)
        ViewBindings.findChildViewById(rootView, R.id.paywall_guideline_footer) as Guideline?
            ?: throw missingRequiredView(rootView, R.id.paywall_guideline_footer)
        // The root must be a ConstraintLayout, and the views are passed by position, so their
        // order must match the binding constructor's parameters.
        return FragmentPaywallBinding(
            rootView as ConstraintLayout,
            recyclerView,
            button,
            secondRecyclerView,
            playerView,
            textView,
            secondButton,
            thirdButton,
            secondTextView,
            thirdTextView
        )
    }
}

// Builds the error thrown when an inflated layout lacks a required child view.
internal fun missingRequiredView(view: View, id: Int): NullPointerException {
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if id is not a resource at all.
    val resourceName = view.resources.getResourceName(id)
    // The exception is returned rather than thrown so callers can write throw after an elvis
    // operator.
    return NullPointerException("Missing required view with ID: " + resourceName)
}
