/*
 * One listener class serves every button on the assisted image-to-video screen. It picks its
 * action by the kind fixed at construction and reads the fragment's view models on each click. The
 * generate path checks three things in order: whether another generation is running, whether a
 * photo is picked, and whether credits remain. Only when all three pass does it start a job.
 */
package app.img2vid

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.generate.Paywall
import app.model.ActiveStatuses
import app.paywall.PaywallPlacement
import com.callevel.videogen.R
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.studio.assisted.img2vid.AssistedImg2VidGenerateFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Kinds: 0 generate, 3 toolbar back, 4 close, 5 credits, 6 pick the photo, 7 remove it; 1 (more) and
// 2 (help) have no known action.
internal class ButtonClickListener(
    private val fragment: AssistedImg2VidGenerateFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        // A kind with no branch, such as 1 or 2, matches nothing here, so its click does nothing.
        when (kind) {
            0 -> {
                val state = viewModel.uiState.value
                // This check comes first, so a running job blocks generation even when a photo and
                // credits are present. The status comes from mainViewModel's state, not from this
                // screen's uiState.
                if (ActiveStatuses.statuses.contains(fragment.mainViewModel.stateFlowHolder.value.status)) {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.error_generation_title)
                        .setMessage(R.string.error_generation_message)
                        .setPositiveButton(fragment.getString(R.string.error_generation_ok), null)
                        .show()
                } else if (state.data.imageUri == null) {
                    // With no photo picked, generate acts like the photo button: it runs a new
                    // kind-6 listener on the same view, so the picker opens instead.
                    ButtonClickListener(fragment, 6).onClick(v)
                } else if (state.creditBalance > 0) {
                    // The balance must be above zero to start a job. A balance of 0 or less falls
                    // through to the paywall branch.
                    viewModel.startGeneration()
                } else {
                    // isRunning is set before the paywall event is emitted. For example, a
                    // subscriber with 0 credits gets OutOfCredits, while a non-subscriber gets
                    // GenerateButton.
                    viewModel.isRunning = true
                    viewModel.emitResult(
                        Paywall(if (state.hasActiveSub) PaywallPlacement.OutOfCredits else PaywallPlacement.GenerateButton)
                    )
                }
            }

            // Back and close behave the same way: both pop this screen off the navigation stack.
            3, 4 -> fragment.findNavController().navigateUp()
            5 -> {
                // Only a balance of exactly zero opens the credit paywall. Any other value,
                // including a negative one, shows the credits dialog instead.
                if (viewModel.uiState.value.creditBalance == 0) {
                    fragment.showPlacement(PaywallPlacement.CreditButton)
                } else MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.title_credits))
                    .setMessage(fragment.getString(R.string.message_credits))
                    .setPositiveButton(fragment.getString(R.string.credits_ok), null)
                    .show()
            }

            // Opens the cropping activity through the fragment's launcher. The picked image comes
            // back in that launcher's result callback, not here.
            6 -> fragment.imagePickerLauncher.launch(Intent(fragment.requireContext(), CropImageActivity::class.java))
            // Once this null reaches the UI state, EventCollector kind 0 hides the clear button
            // and empties the image button.
            7 -> viewModel.setImageUri(null)
        }
    }
}
