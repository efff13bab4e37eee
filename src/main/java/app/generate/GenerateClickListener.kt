/*
 * Runs the action of one generate-screen control, picked by the index fixed at construction. Each
 * branch works through the fragment: mode changes, prompts and generation go to viewModel,
 * analytics to mainViewModel, and paywalls either through viewModel.sendEvent or
 * fragment.showPlacement. Branches read uiState at click time, so they see the selections and
 * balance current then. Any index outside 0 to 8 switches to image-to-video.
 */
package app.generate

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import app.model.ActiveStatuses
import app.model.GenerateMode
import app.paywall.PaywallPlacement
import com.callevel.videogen.R
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.generate.GenerateFragment
import kotlin.random.Random
import kotlinx.coroutines.launch

class GenerateClickListener(
    val fragment: GenerateFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.viewModel.changeMode(GenerateMode.TEXT_TO_VIDEO)
            }
            1 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.AddPhotoClick)
                // The ratios are copied into an ArrayList so putExtra accepts them as a
                // Serializable extra; the cropper gets only the ratios the current mode offers.
                val intent = Intent(fragment.requireContext(), CropImageActivity::class.java).apply {
                    putExtra(
                        "ASPECT_RATIO_ARGUMENT_KEY",
                        ArrayList(fragment.viewModel.uiState.value.availableOutputRatios)
                    )
                }
                fragment.pickImageLauncher.launch(intent)
            }
            2 -> {
                fragment.resetInputImage()
            }
            3 -> {
                fragment.resetInputImage()
            }
            4 -> {
                // While the generation status is one listed in ActiveStatuses, the click only
                // shows an info dialog and starts nothing.
                if (ActiveStatuses.statuses.contains(fragment.mainViewModel.stateFlowHolder.value.status)) {
                    val dialog = AlertDialog.Builder(fragment.requireActivity())
                    dialog.setTitle(R.string.tuto_hide_title)
                    dialog.setMessage(R.string.tuto_hide_message)
                    dialog.setPositiveButton(R.string.tuto_hide_ok, null)
                    dialog.show()
                } else if (fragment.binding.generateButton.isEnabled) {
                    fragment.mainViewModel.trackEvent(AnalyticsEvent.GenerateButtonClick)
                    val viewModel = fragment.viewModel
                    val s = viewModel.uiState.value
                    // the summed cost of the selections must fit into the credit balance
                    val canAfford = (s.selectedDuration?.cost ?: 0) + (s.selectedOutputResolution?.cost
                        ?: 0) + (s.selectedOutputRatio?.cost ?: 0) <= s.creditBalance
                    // A null selection counts as 0; for example, a duration costing 4 plus a
                    // resolution costing 2 sums to 6, which fits a balance of 6 but not 5.
                    if (canAfford) {
                        viewModel.viewModelScope.launch {
                            viewModel.generate()
                        }
                    } else if (s.hasActiveSub) {
                        viewModel.sendEvent(Paywall(PaywallPlacement.OutOfCredits))
                    } else {
                        viewModel.sendEvent(Paywall(PaywallPlacement.GenerateButton))
                    }
                    // updateGenerateEnabled clears this flag again once generating is no longer
                    // possible.
                    if (!canAfford) {
                        viewModel.isWaitingForPaywallResult = true
                    }

                } else {
                    // A disabled button means the input is not ready, so the prompt field gets
                    // focus instead.
                    fragment.focusEditText()
                }
            }
            5 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.PresetsClick)
                // Navigation exceptions, such as a missing action from the current destination,
                // are swallowed so the click does nothing.
                try {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_generate_to_preset))
                } catch (_: Exception) {
                }
            }
            6 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.ProButtonClick)
                fragment.showPlacement(PaywallPlacement.ProButton)
            }
            7 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.InspireMeClick)
                val viewModel = fragment.viewModel
                val prompts = viewModel.repository.prompts
                // random throws if the prompt list is empty.
                val selected = prompts.random(Random(System.currentTimeMillis()))
                // setPrompt updates the stored text and button state; emitPrompt then pushes the
                // same text to the screen's field.
                viewModel.setPrompt(selected)
                viewModel.viewModelScope.launch {
                    viewModel.emitPrompt(selected)
                }
            }
            8 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.CreditButtonClick)
                val balance = fragment.viewModel.uiState.value.creditBalance
                // Subscribers see the out-of-credits paywall only at a zero balance and an info
                // dialog otherwise.
                if (!fragment.viewModel.uiState.value.hasActiveSub) {
                    fragment.showPlacement(PaywallPlacement.CreditButton)
                } else if (balance == 0) {
                    fragment.showPlacement(PaywallPlacement.OutOfCredits)
                } else {
                    AlertDialog.Builder(fragment.requireActivity())
                        .setTitle(fragment.getString(R.string.credit_info_title))
                        .setMessage(fragment.getString(R.string.credit_info_message))
                        .setPositiveButton(fragment.getString(R.string.credit_info_ok), null)
                        .show()
                }
            }
            else -> {
                fragment.viewModel.changeMode(GenerateMode.IMAGE_TO_VIDEO)
            }
        }
    }
}
