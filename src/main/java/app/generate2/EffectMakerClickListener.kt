/*
 * Handles clicks for several views of the effect maker screen through one listener class, and
 * clickId picks the action. 0 opens the cropper limited to the configured aspect ratios, 1 starts
 * a generation or sends a paywall event, 2 navigates back, and any other value toggles sound. A
 * generation click is refused with a dialog while the main view model reports a status listed in
 * ActiveStatuses.
 */
package app.generate2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.LoadState
import app.model.ActiveStatuses
import app.generate.Paywall
import app.paywall.PaywallPlacement
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.callevel.videogen.R

class EffectMakerClickListener(
    val fragment: EffectMakerFragment,
    val clickId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.clickId) {
            0 -> {
                // Throws IllegalArgumentException if the config, its single-image-to-video tool
                // config or the ratio list is null. Otherwise each supported ratio is reduced to
                // its outputRatio value.
                val ratios = requireNotNull(
                    fragment.viewModel.config?.toolSingleImageToVideoConfig?.supportedAspectRatios?.map { item ->
                        item.outputRatio
                    },
                )
                val intent = Intent(fragment.requireActivity(), CropImageActivity::class.java)
                // Copied into an ArrayList so the ratios go through the Serializable putExtra
                // overload.
                intent.putExtra("ASPECT_RATIO_ARGUMENT_KEY", ArrayList(ratios))
                fragment.cropImageLauncher.launch(intent)
            }
            1 -> {
                if (!ActiveStatuses.statuses.contains(fragment.mainViewModel.stateFlowHolder.value.status)) {
                    // The !! requires the fragment's view to still exist; a null binding throws
                    // NullPointerException.
                    val binding = fragment.viewBinding!!
                    // A disabled generate button makes the click a silent no-op.
                    if (binding.generateButton.isEnabled) {
                        val viewModel = fragment.viewModel
                        val uiState = viewModel.uiState
                        val hasActiveSub = uiState.value.hasActiveSub
                        // Credits left: start generating, otherwise open the matching paywall
                        if (viewModel.uiState.value.creditBalance > 0) {
                            // The state moves to Loading before the coroutine starts, so uiState
                            // observers see loading even before generate() runs.
                            uiState.update { it.copy(state = LoadState.Loading) }
                            viewModel.viewModelScope.launch { viewModel.generate() }
                        } else {
                            // Subscribers out of credits get the OutOfCredits placement and
                            // everyone else gets GenerateButton. Either event is sent
                            // asynchronously on the view model scope.
                            if (hasActiveSub) {
                                val event = Paywall(PaywallPlacement.OutOfCredits)
                                viewModel.viewModelScope.launch { viewModel.sendEvent(event) }
                            } else {
                                val event = Paywall(PaywallPlacement.GenerateButton)
                                viewModel.viewModelScope.launch { viewModel.sendEvent(event) }
                            }
                        }
                    }
                } else {
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(R.string.error_generation_title)
                    builder.setMessage(R.string.error_generation_message)
                    // A null listener means OK only dismisses the dialog.
                    builder.setPositiveButton(fragment.getString(R.string.error_generation_ok), null)
                    builder.show()
                }
            }
            2 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                val binding = fragment.viewBinding!!
                val soundToggle = binding.soundToggle
                soundToggle.isChecked = !soundToggle.isChecked
                val player = fragment.player
                // The next volume is chosen from fragment.player: a volume of 0 becomes 100 and
                // any other volume becomes 0. The new value is applied to the player attached to
                // playerView.
                val volume = if (player.volume == 0.0f) 100.0f else 0.0f
                binding.playerView.player?.volume = volume
            }
        }
    }
}
