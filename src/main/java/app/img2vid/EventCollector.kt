/*
 * One collector type serves two flows of the assisted image-to-video fragment. Kind 0 receives UI
 * state and redraws the photo, the clear button and the activity's loading indicator. Other kinds
 * receive GenerateOutcome events and either navigate, open a paywall or show a dialog. Values
 * arrive as Any? and are cast by kind, so pairing a collector with the wrong flow throws
 * ClassCastException on the first emission.
 */
package app.img2vid

import android.view.View
import androidx.navigation.fragment.findNavController
import app.generate.DialogClickListener
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.main.ActionGlobalProgressFragment
import com.bumptech.glide.Glide
import com.callevel.videogen.R
import com.callevel.videogen.ui.base.BaseActivity
import com.callevel.videogen.ui.studio.assisted.img2vid.AssistedImg2VidGenerateFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 shows the UI state (the photo, loading); any other kind handles a generation's outcome.
internal class EventCollector(
    private val fragment: AssistedImg2VidGenerateFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The moderation dialog runs DialogClickListener kind 3 however it is dismissed, whether by
     * its button or by closing it any other way.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AssistedImg2VidUiState
                val binding = fragment.binding
                val imageUri = state.data.imageUri
                // The clear button is visible only while a photo is set.
                binding.clearButton.visibility = if (imageUri == null) View.GONE else View.VISIBLE
                if (imageUri == null) {
                    // Clears the last shown image, so a removed photo disappears from the button.
                    binding.imageButton.setImageDrawable(null)
                } else {
                    // centerCrop scales the image to fill the button's bounds and cuts off
                    // whatever overflows.
                    Glide.with(binding.imageButton).load(imageUri).centerCrop().into(binding.imageButton)
                }
                (fragment.requireActivity() as BaseActivity).setLoading(state.isLoading)
            }

            else -> when (val event = value as GenerateOutcome) {
                is GenerateResult -> {
                    // Copied into a local so the null check below can smart-cast it for the
                    // navigation call.
                    val videoId = event.videoId
                    // Navigation needs both success and an id. A success without an id falls
                    // through to the snackbar. When error is also null, the text reads "Couldn't
                    // start! (null)".
                    if (event.isSucceeded && videoId != null) {
                        fragment.findNavController().navigate(ActionGlobalProgressFragment(videoId))
                    } else {
                        Snackbar.make(
                            fragment.binding.root,
                            "Couldn't start! (${event.error?.message})",
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }

                is Paywall -> fragment.showPlacement(event.placement)
                is ModerationViolationError -> MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.title_moderation_dialog)
                    .setMessage(R.string.message_moderation_dialog)
                    .setPositiveButton(fragment.getString(R.string.generation_failed_ok), null)
                    .setOnDismissListener(DialogClickListener(3, fragment))
                    .show()
            }
        }
    }
}
