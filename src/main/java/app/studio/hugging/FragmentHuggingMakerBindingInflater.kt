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

object FragmentHuggingMakerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHuggingMakerBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentHuggingMakerBinding {
        val root = inflater.inflate(R.layout.fragment_hugging_maker, viewGroup, false)
        if (attachToParent) viewGroup!!.addView(root)
        val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131361957) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131361957))
        val costText = ViewBindings.findChildViewById<MaterialTextView>(root, 2131362059) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362059))
        val exampleVideoTitle = ViewBindings.findChildViewById<MaterialTextView>(root, 2131362087) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362087))
        val firstImageView = ViewBindings.findChildViewById<ImageView>(root, 2131362219) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362219))
        val firstImageAddButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362220) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362220))
        val firstImageCard = ViewBindings.findChildViewById<MaterialCardView>(root, 2131362221) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362221))
        val generateButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362242) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362242))
        val promptText = ViewBindings.findChildViewById<MaterialTextView>(root, 2131362256) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362256))
        val previewCard = ViewBindings.findChildViewById<MaterialCardView>(root, 2131362542) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362542))
        val player = ViewBindings.findChildViewById<PlayerView>(root, 2131362543) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362543))
        val secondImageView = ViewBindings.findChildViewById<ImageView>(root, 2131362640) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362640))
        val secondImageAddButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362641) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362641))
        val secondImageCard = ViewBindings.findChildViewById<MaterialCardView>(root, 2131362642) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362642))
        val soundToggle = ViewBindings.findChildViewById<SoundOnOff>(root, 2131362692) ?: throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131362692))
        // exampleVideoTitle and previewCard are only required to exist, the binding does not keep them
        return FragmentHuggingMakerBinding(root as ConstraintLayout, imageView, costText, firstImageView, firstImageAddButton, firstImageCard, generateButton, promptText, player, secondImageView, secondImageAddButton, secondImageCard, soundToggle)
    }
}
