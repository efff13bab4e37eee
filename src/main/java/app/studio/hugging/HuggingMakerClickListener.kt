package app.studio.hugging

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.FragmentHuggingMakerBinding
import app.generate.Paywall
import app.model.LoadState
import app.paywall.PaywallPlacement
import com.callevel.videogen.ui.cropper.CropImageActivity
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o5.b_2
import F0.C_2

class HuggingMakerClickListener(
    val fragment: HuggingMakerFragment,
    val action : Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val examples = requireNotNull(fragment.viewModel.examples)
                val intent = Intent(fragment.s0(), CropImageActivity::class.java).apply {
                    putExtra(
                        "ASPECT_RATIO_ARGUMENT_KEY",
                        ArrayList(examples))
                }
                fragment.imagePickerLauncher.launch(intent)
            }
            1 -> {
                val examples = requireNotNull(fragment.viewModel.examples)
                val intent = Intent(fragment.s0(), CropImageActivity::class.java).apply {
                    putExtra(
                        "ASPECT_RATIO_ARGUMENT_KEY",
                        ArrayList(examples))
                }
                fragment.videoPickerLauncher.launch(intent) }
            2 -> {
                if (fragment.activityViewModel.generationState.activeGeneration != null) {
                    b_2(fragment.t0()).apply {
                        h(2132017357)
                        b(2132017355)
                        f(fragment.R(2132017356))
                        a()
                    }
                } else {
                    val b = fragment.binding as FragmentHuggingMakerBinding
                    if (b.generateButton.isEnabled) {
                        val viewModel = fragment.viewModel
                        val mutableUiState = viewModel.mutableUiState
                        val isPremium = mutableUiState.value.isPremium
                        if (viewModel.uiStateFlow.value.credits > 0) {
                            mutableUiState.update { it.copy(loadState = LoadState.Loading) }
                            viewModel.viewModelScope.launch { viewModel.startGeneration() }
                        } else if (isPremium) {
                            val event = Paywall(PaywallPlacement.OutOfCredits)
                            viewModel.viewModelScope.launch { viewModel.sendEvent(event) }
                        } else {
                            val event = Paywall(PaywallPlacement.GenerateButton)
                            viewModel.viewModelScope.launch { viewModel.sendEvent(event) }
                        } } }
            }
            3 -> fragment.navigateBack()
            else -> {
                val b = fragment.binding as FragmentHuggingMakerBinding
                val muted = !b.soundToggle.checked
                b.soundToggle.setChecked(muted)
                fragment.player.y0()
                val volume = if (fragment.player.p0 == 0.0F) 100.0F else 0.0F
                ((fragment.binding as FragmentHuggingMakerBinding).player.player as C_2?)?.r0(volume) }
        }
    }
}
