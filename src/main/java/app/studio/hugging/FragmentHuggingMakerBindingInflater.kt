/*
 * Builds the hugging maker screen's view binding by hand. It inflates fragment_hugging_maker,
 * optionally attaches it, looks up each required child view by id and passes all but two of them
 * to FragmentHuggingMakerBinding. A missing view stops inflation at once with a
 * NullPointerException naming that id's resource name, so this lookup list must stay in step with
 * the layout.
 */
package app.studio.hugging

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentHuggingMakerBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.callevel.toggleicon.rounded.SoundOnOff
import com.callevel.videogen.R

/**
 * This is a function object with the shape of a binding inflate method, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
object FragmentHuggingMakerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHuggingMakerBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentHuggingMakerBinding {
        // The inflater is never allowed to attach the root itself. The parent is still passed so
        // that the root's layout parameters are resolved against it.
        val root = inflater.inflate(R.layout.fragment_hugging_maker, viewGroup, false)
        // When attachToParent is true the parent must be non-null, otherwise the !! throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) viewGroup!!.addView(root)
        // The back button only has to be an ImageView, and it is stored in the binding under the
        // name imageView.
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.back_button) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.back_button))
        val costText = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.costText) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.costText))
        val exampleVideoTitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.description) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.description))
        val firstImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.first_image) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.first_image))
        val firstImageAddButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.first_image_add_button) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.first_image_add_button))
        val firstImageCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.first_image_card) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.first_image_card))
        val generateButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.generateButton) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.generateButton))
        // promptText is bound to the view whose id is header.
        val promptText = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.header) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.header))
        val previewCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.preview_card) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.preview_card))
        // This PlayerView becomes binding.player. Its player may be null, which the sound toggle
        // handler allows for with a safe call.
        val player = ViewBindings.findChildViewById<PlayerView>(root, R.id.player_view) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.player_view))
        val secondImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.second_image) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.second_image))
        val secondImageAddButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.second_image_add_button) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.second_image_add_button))
        // The root is cast to ConstraintLayout when the binding is built, so changing the layout's
        // root type fails with a ClassCastException.
        val secondImageCard = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.second_image_card) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.second_image_card))
        // soundToggle must be a SoundOnOff view, and its checked flag is flipped by the click
        // listener's sound branch.
        val soundToggle = ViewBindings.findChildViewById<SoundOnOff>(root, R.id.sound_toggle) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.sound_toggle))
        // exampleVideoTitle and previewCard are only required to exist, the binding does not keep them
        return FragmentHuggingMakerBinding(root as ConstraintLayout, imageView, costText, firstImageView, firstImageAddButton, firstImageCard, generateButton, promptText, player, secondImageView, secondImageAddButton, secondImageCard, soundToggle)
    }
}
