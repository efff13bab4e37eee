/*
 * Inflates the effect maker layout and assembles its view binding by looking up each required
 * child ID in turn. Each lookup is nested inside the previous one's success. The first missing ID
 * in lookup order (back button, cost text, description, through sound toggle) throws
 * NullPointerException naming that resource, and later IDs are not checked. Only when all eleven
 * lookups succeed is the binding built.
 */
package app.generate2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.callevel.toggleicon.rounded.SoundOnOff
import com.callevel.videogen.databinding.FragmentEffectMakerBinding
import androidx.viewbinding.ViewBindings
import com.callevel.videogen.R

/**
 * A function-typed object, so it can be passed wherever an (inflater, parent, attachToRoot)
 * binding factory is expected.
 */
object FragmentEffectMakerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEffectMakerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentEffectMakerBinding {
        // Always inflated with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent. Attaching is done by hand below.
        val rootView = inflater.inflate(R.layout.fragment_effect_maker, parent, false)
        if (attachToRoot) {
            // Asking to attach with a null parent throws NullPointerException here.
            parent!!.addView(rootView)
        }
        // The nullable cast turns a missing view into null, which reaches the error branch. A view
        // of another type still throws ClassCastException.
        val viewById = ViewBindings.findChildViewById(rootView, R.id.back_button) as ImageView?
        if (viewById != null) {
            val viewById2 = ViewBindings.findChildViewById(rootView, R.id.costText) as MaterialTextView?
            if (viewById2 != null) {
                val viewById3 = ViewBindings.findChildViewById(rootView, R.id.description) as MaterialTextView?
                if (viewById3 != null) {
                    // Lookups continue only after the cost text and description were found,
                    // keeping the fixed order of error reporting.
                    val viewById4 = ViewBindings.findChildViewById(rootView, R.id.generateButton) as MaterialButton?
                    if (viewById4 != null) {
                        val viewById5 = ViewBindings.findChildViewById(rootView, R.id.header) as MaterialTextView?
                        if (viewById5 != null) {
                            val viewById6 = ViewBindings.findChildViewById(rootView, R.id.effect_image) as ImageView?
                            if (viewById6 != null) {
                                val viewById7 = ViewBindings.findChildViewById(rootView, R.id.effect_image_card) as MaterialCardView?
                                if (viewById7 != null) {
                                    val viewById8 = ViewBindings.findChildViewById(rootView, R.id.effect_image_button) as MaterialButton?
                                    if (viewById8 != null) {
                                        val viewById9 = ViewBindings.findChildViewById(rootView, R.id.preview_card) as MaterialCardView?
                                        if (viewById9 != null) {
                                            val viewById10 = ViewBindings.findChildViewById(rootView, R.id.player_view) as PlayerView?
                                            if (viewById10 != null) {
                                                // The sound toggle is the innermost and last check.
                                                // Its absence is reported only when every earlier
                                                // view exists.
                                                val viewById11 = ViewBindings.findChildViewById(rootView, R.id.sound_toggle) as SoundOnOff?
                                                if (viewById11 != null) {
                                                    // The root must be a ConstraintLayout or this cast
                                                    // throws. The constructor takes the root plus nine
                                                    // of the looked-up views, in positional order.
                                                    return FragmentEffectMakerBinding(rootView as ConstraintLayout, viewById, viewById2, viewById4, viewById5, viewById6, viewById7, viewById8, viewById10, viewById11)
                                                }
                                                // getResourceName returns the full "package:id/name"
                                                // form, so the message pinpoints the missing ID.
                                                val resourceName = rootView.resources.getResourceName(R.id.sound_toggle);
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                            val resourceName2 = rootView.resources.getResourceName(R.id.player_view);
                                                throw NullPointerException("Missing required view with ID: " + resourceName2)
                                        }
                                        val resourceName3 = rootView.resources.getResourceName(R.id.preview_card);
                                            throw NullPointerException("Missing required view with ID: " + resourceName3)
                                    }
                                    val resourceName4 = rootView.resources.getResourceName(R.id.effect_image_button);
                                        throw NullPointerException("Missing required view with ID: " + resourceName4)
                                }
                                val resourceName5 = rootView.resources.getResourceName(R.id.effect_image_card);
                                    throw NullPointerException("Missing required view with ID: " + resourceName5)
                            }
                            val resourceName6 = rootView.resources.getResourceName(R.id.effect_image);
                                throw NullPointerException("Missing required view with ID: " + resourceName6)
                        }
                        val resourceName7 = rootView.resources.getResourceName(R.id.header);
                            throw NullPointerException("Missing required view with ID: " + resourceName7)
                    }
                    val resourceName8 = rootView.resources.getResourceName(R.id.generateButton);
                        throw NullPointerException("Missing required view with ID: " + resourceName8)
                }
                val resourceName9 = rootView.resources.getResourceName(R.id.description);
                    throw NullPointerException("Missing required view with ID: " + resourceName9)
            }
            val resourceName10 = rootView.resources.getResourceName(R.id.costText);
            throw NullPointerException("Missing required view with ID: " + resourceName10)
        }
        // Reached when back_button is absent, since it is the outermost check.
        val resourceName11 = rootView.resources.getResourceName(R.id.back_button);
            throw NullPointerException("Missing required view with ID: " + resourceName11)
    }
}
