/*
 * Handles the hugging maker's clicks and chooses what to do by action. Actions 0 and 1 open the
 * crop screen for the first or second image, 2 starts generation or a paywall, 3 navigates up, and
 * any other value toggles sound.
 */
package app.studio.hugging

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.generate.Paywall
import app.base.LoadState
import app.model.ActiveStatuses
import app.paywall.PaywallPlacement
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.callevel.videogen.R

class HuggingMakerClickListener(
    val fragment: HuggingMakerFragment,
    val action : Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // cropRatios must be set before either image button is clicked, otherwise
                // requireNotNull throws IllegalArgumentException. The ratios are copied into a new
                // ArrayList for the extra.
                val ratios = requireNotNull(fragment.viewModel.cropRatios)
                val intent = Intent(fragment.requireActivity(), CropImageActivity::class.java).apply {
                    putExtra(
                        "ASPECT_RATIO_ARGUMENT_KEY",
                        ArrayList(ratios))
                }
                fragment.imagePickerLauncher.launch(intent)
            }
            1 -> {
                val ratios = requireNotNull(fragment.viewModel.cropRatios)
                val intent = Intent(fragment.requireActivity(), CropImageActivity::class.java).apply {
                    putExtra(
                        "ASPECT_RATIO_ARGUMENT_KEY",
                        ArrayList(ratios))
                }
                fragment.secondImagePickerLauncher.launch(intent) }
            2 -> {
                // While the current main status is one of ActiveStatuses, only an error dialog is
                // shown and neither generation nor a paywall starts.
                if (ActiveStatuses.statuses.contains(fragment.mainViewModel.stateFlowHolder.value.status)) {
                    MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                        setTitle(R.string.error_generation_title)
                        setMessage(R.string.error_generation_message)
                        setPositiveButton(fragment.getString(R.string.error_generation_ok), null)
                        show()
                    }
                } else {
                    val binding = fragment.binding
                    // If the generate button is disabled, the click does nothing.
                    if (binding.generateButton.isEnabled) {
                        val viewModel = fragment.viewModel
                        val mutableUiState = viewModel.mutableUiState
                        val isPremium = mutableUiState.value.hasActiveSub
                        // A positive credit balance marks the UI as loading and launches
                        // generation. With no credits, subscribers get the OutOfCredits paywall
                        // and others get the GenerateButton one; for example, a balance of 0 with
                        // hasActiveSub true sends Paywall(OutOfCredits). The subscription flag is
                        // read from mutableUiState and the balance from uiStateFlow.
                        if (viewModel.uiStateFlow.value.creditBalance > 0) {
                            mutableUiState.update { it.copy(state = LoadState.Loading) }
                            viewModel.viewModelScope.launch(block = GenerateVideoCoroutine(viewModel))
                        } else if (isPremium) {
                            val event = Paywall(PaywallPlacement.OutOfCredits)
                            viewModel.viewModelScope.launch(block = SendEventCoroutine(viewModel, event))
                        } else {
                            val event = Paywall(PaywallPlacement.GenerateButton)
                            viewModel.viewModelScope.launch(block = SendEventCoroutine(viewModel, event))
                        } } }
            }
            3 -> fragment.findNavController().navigateUp()
            else -> {
                val binding = fragment.binding
                val muted = !binding.soundToggle.checked
                binding.soundToggle.setChecked(muted)
                // The new volume is taken from fragment.player's current volume: 0.0 becomes 100.0
                // and any other value becomes 0.0. It is applied to the player view's player only
                // if one is attached.
                val volume = if (fragment.player.volume == 0.0F) 100.0F else 0.0F
                binding.player.player?.volume = volume }
        }
    }
}
