/*
 * Creates the view binding for the paywall-cancel screen. It inflates the layout, attaches it to
 * the parent only when asked, looks up every named child view, and then either wraps them in a
 * PaywallCancelBinding or throws an error that names the first missing ID. It is a function object
 * with the (LayoutInflater, ViewGroup?, Boolean) signature, so it can be passed wherever that
 * inflate function type is expected.
 */
package app.paywall.cancel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.PaywallCancelBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.callevel.videogen.R

object FragmentPaywallCancelBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaywallCancelBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): PaywallCancelBinding {
        // Passing viewGroup lets its layout params apply to the root, but inflate never attaches
        // it here; attaching happens explicitly in the next step.
        val view = inflater.inflate(R.layout.fragment_paywall_cancel, viewGroup, false)
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or the !! throws
            // NullPointerException before any view is looked up.
            viewGroup!!.addView(view)
        }
        // Each findViewById returns null instead of throwing when the ID is absent, and all the
        // nulls are checked together below.
        val primary_button = view.findViewById<MaterialButton>(R.id.primary_button)
        val secondary_button = view.findViewById<MaterialButton>(R.id.secondary_button)
        val description_2_animation = view.findViewById<MaterialTextView>(R.id.description_2_animation)
        val full_description_1 = view.findViewById<MaterialTextView>(R.id.full_description_1)
        val full_description_2 = view.findViewById<MaterialTextView>(R.id.full_description_2)
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        val lottie_animation_view = view.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
        val off_amount = view.findViewById<MaterialTextView>(R.id.off_amount)
        val offer_title = view.findViewById<MaterialTextView>(R.id.offer_title)
        val old_price = view.findViewById<MaterialTextView>(R.id.old_price)
        val guideline2 = view.findViewById<Guideline>(R.id.guideline_2)
        val paywall_secondary_button = view.findViewById<MaterialButton>(R.id.paywall_secondary_button)
        val secondary_button_text = view.findViewById<MaterialTextView>(R.id.secondary_button_text)
        val terms_text = view.findViewById<MaterialTextView>(R.id.terms_text)
        val privacy_button = view.findViewById<MaterialTextView>(R.id.privacy_button)
        // All fifteen lookups must succeed, including both guidelines and the Lottie view,
        // although the binding receives only the root and twelve of the views.
        return if (primary_button != null && secondary_button != null && description_2_animation != null && full_description_1 != null && full_description_2 != null && guideline != null && lottie_animation_view != null && off_amount != null && offer_title != null && old_price != null && guideline2 != null && paywall_secondary_button != null && secondary_button_text != null && terms_text != null && privacy_button != null) {
            PaywallCancelBinding(
                view as ConstraintLayout,
                primary_button,
                secondary_button,
                description_2_animation,
                full_description_1,
                full_description_2,
                off_amount,
                offer_title,
                old_price,
                paywall_secondary_button,
                secondary_button_text,
                terms_text,
                privacy_button
            )
        } else {
            // Report the first required view that is missing
            val missingId = when {
                // The branches follow the order of the null check, so only the earliest missing
                // view is named; if offer_title and terms_text are both absent, offer_title is
                // reported.
                primary_button == null -> R.id.primary_button
                secondary_button == null -> R.id.secondary_button
                description_2_animation == null -> R.id.description_2_animation
                full_description_1 == null -> R.id.full_description_1
                full_description_2 == null -> R.id.full_description_2
                guideline == null -> R.id.guideline
                lottie_animation_view == null -> R.id.lottie_animation_view
                off_amount == null -> R.id.off_amount
                offer_title == null -> R.id.offer_title
                old_price == null -> R.id.old_price
                guideline2 == null -> R.id.guideline_2
                paywall_secondary_button == null -> R.id.paywall_secondary_button
                secondary_button_text == null -> R.id.secondary_button_text
                terms_text == null -> R.id.terms_text
                else -> R.id.privacy_button
            }
            // getResourceName turns the integer ID into its full package:type/entry name, so the
            // message shows the XML ID instead of a bare number.
            view.resources.getResourceName(missingId).let {
                throw NullPointerException("Missing required view with ID: ".plus(it))
            }
        }
    }
}
