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
import com.callevel.videogen.databinding.FragmentEffectMakerBinding
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EffectMakerClickListener(
    val fragment: EffectMakerFragment,
    val clickId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.clickId) {
            0 -> {
                val e = this.fragment
                val ratios = requireNotNull(
                    e.viewModel.config?.toolSingleImageToVideoConfig?.supportedAspectRatios?.map { item ->
                        item.outputRatio
                    },
                )
                val intent = Intent(e.requireActivity(), CropImageActivity::class.java)
                intent.putExtra("ASPECT_RATIO_ARGUMENT_KEY", ArrayList(ratios))
                e.cropImageLauncher.launch(intent)
            }
            1 -> {
                val e = this.fragment
                if (!ActiveStatuses.statuses.contains(e.mainViewModel.stateFlowHolder.value.status)) {
                    val binding = e.viewBinding!! as FragmentEffectMakerBinding
                    if (binding.generateButton.isEnabled) {
                        val viewModel = e.viewModel
                        val uiState = viewModel.uiState
                        val hasActiveSub = uiState.value.hasActiveSub
                        // Credits left: start generating, otherwise open the matching paywall
                        if (viewModel.uiState.value.creditBalance > 0) {
                            uiState.update { it.copy(state = LoadState.Loading) }
                            viewModel.viewModelScope.launch { viewModel.generate() }
                        } else {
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
                    val builder = MaterialAlertDialogBuilder(e.requireContext())
                    builder.setTitle(2132017357)
                    builder.setMessage(2132017355)
                    builder.setPositiveButton(e.getString(2132017356), null)
                    builder.show()
                }
            }
            2 -> {
                val e = this.fragment
                e.findNavController().navigateUp()
            }
            else -> {
                val e = this.fragment
                val binding = e.viewBinding!! as FragmentEffectMakerBinding
                val soundToggle = binding.soundToggle
                soundToggle.isChecked = !soundToggle.isChecked
                val player = e.player
                val volume = if (player.volume == 0.0f) 100.0f else 0.0f
                val playerBinding = e.viewBinding!! as FragmentEffectMakerBinding
                playerBinding.playerView.player?.volume = volume
            }
        }
    }
}
