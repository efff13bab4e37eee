package app.paywall.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.databinding.FragmentPaywallBinding

object PaywallInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaywallBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaywallBinding {
        val rootView = inflater.inflate(2131558487, container, false)
        if (attachToParent) container!!.addView(rootView)
        ViewBindings.findChildViewById(rootView, 2131361937) as MaterialTextView?
            ?: throw missingRequiredView(rootView, 2131361937)
        val recyclerView = ViewBindings.findChildViewById(rootView, 2131361968) as RecyclerView?
            ?: throw missingRequiredView(rootView, 2131361968)
        val button = ViewBindings.findChildViewById(rootView, 2131362020) as MaterialButton?
            ?: throw missingRequiredView(rootView, 2131362020)
        ViewBindings.findChildViewById(rootView, 2131362146) as Guideline?
            ?: throw missingRequiredView(rootView, 2131362146)
        val secondRecyclerView = ViewBindings.findChildViewById(rootView, 2131362514) as RecyclerView?
            ?: throw missingRequiredView(rootView, 2131362514)
        ViewBindings.findChildViewById(rootView, 2131362540) as Guideline?
            ?: throw missingRequiredView(rootView, 2131362540)
        val playerView = ViewBindings.findChildViewById(rootView, 2131362543) as PlayerView?
            ?: throw missingRequiredView(rootView, 2131362543)
        val textView = ViewBindings.findChildViewById(rootView, 2131362551) as MaterialTextView?
            ?: throw missingRequiredView(rootView, 2131362551)
        ViewBindings.findChildViewById(rootView, 2131362557) as MaterialTextView?
            ?: throw missingRequiredView(rootView, 2131362557)
        val secondButton = ViewBindings.findChildViewById(rootView, 2131362597) as MaterialButton?
            ?: throw missingRequiredView(rootView, 2131362597)
        ViewBindings.findChildViewById(rootView, 2131362713) as Guideline?
            ?: throw missingRequiredView(rootView, 2131362713)
        val thirdButton = ViewBindings.findChildViewById(rootView, 2131362723) as MaterialButton?
            ?: throw missingRequiredView(rootView, 2131362723)
        val secondTextView = ViewBindings.findChildViewById(rootView, 2131362754) as MaterialTextView?
            ?: throw missingRequiredView(rootView, 2131362754)
        val thirdTextView = ViewBindings.findChildViewById(rootView, 2131362784) as MaterialTextView?
            ?: throw missingRequiredView(rootView, 2131362784)
        ViewBindings.findChildViewById(rootView, 2131362806) as MaterialButton?
            ?: throw missingRequiredView(rootView, 2131362806)
        ViewBindings.findChildViewById(rootView, 2131362824) as Guideline?
            ?: throw missingRequiredView(rootView, 2131362824)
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
    val resourceName = view.resources.getResourceName(id)
    return NullPointerException("Missing required view with ID: " + resourceName)
}
