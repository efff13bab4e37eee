package app.generate2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.generate.DialogClickListener
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.main.ActionGlobalProgressFragment as ProgressFragmentAction
import app.paywall.DismissHandler
import com.callevel.videogen.databinding.FragmentEffectMakerBinding
import com.callevel.videogen.ui.base.BaseActivity
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.snackbar.Snackbar

class EffectMakerFlowCollector(
    val fragment: EffectMakerFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val uiState = value as EffectUiState
                val e = fragment
                val binding = e.viewBinding!! as FragmentEffectMakerBinding
                binding.generateButton.isEnabled = uiState.isGenerateEnabled
                (e.requireActivity() as BaseActivity).setLoading(uiState.isLoading)
                if (uiState.isSuccess) {
                    val costBinding = e.viewBinding!! as FragmentEffectMakerBinding
                    val costText = costBinding.costText
                    val cost = uiState.cost
                    costText.setVisibility(
                        when (cost) {
                            0 -> 8
                            else -> 0
                        }
                    )
                    if (cost != 0) {
                        val currencyFormat = NumberFormat.getInstance(Locale.getDefault())
                        val textBinding = e.viewBinding!! as FragmentEffectMakerBinding
                        textBinding.costText.setText(currencyFormat.format(cost))
                    }
                }
                if (uiState.isError) {
                    val error = requireNotNull(uiState.error)
                    val buttonBinding = e.viewBinding!! as FragmentEffectMakerBinding
                    buttonBinding.generateButton.setVisibility(8)
                    val cardBinding = e.viewBinding!! as FragmentEffectMakerBinding
                    cardBinding.imageCard.setVisibility(8)
                    val builder = MaterialAlertDialogBuilder(e.requireContext())
                    builder.setTitle(2132017749)
                    val s = e.getString(2132017747, error.message)
                    builder.setMessage(s)
                    val positiveBuilder = builder.setPositiveButton(2132017748) { _, _ -> }
                    val dismissAction = DismissHandler(4, e)
                    positiveBuilder.setOnDismissListener(dismissAction)
                    positiveBuilder.show()
                }
            }
            else -> {
                val result = value as GenerateOutcome
                val e = fragment
                if (result is GenerateResult) {
                    val videoId = result.videoId
                    if (result.isSucceeded && null != videoId) {
                        val navOptions = navOptions {
                            popUpTo(2131362241) {
                                inclusive = false
                            }
                        }
                        val navController = e.findNavController()
                        val action = ProgressFragmentAction(videoId)
                        navController.navigate(2131361883, action.arguments, navOptions)
                    }else {
                        val binding = e.viewBinding!! as FragmentEffectMakerBinding
                        Snackbar.make(binding.root, "Couldn't start! (" + result.error?.message + ')', Snackbar.LENGTH_LONG).show()
                    }
                }else {
                    if (result is Paywall) {
                        val placement = result.placement
                        e.showPlacement(placement)
                    }else {
                        if (result is ModerationViolationError) {
                            val violation = result.error
                            val builder = MaterialAlertDialogBuilder(e.requireContext())
                            builder.setTitle(2132017477)
                            val detail = violation.detail
                            val moderationViolation = e.getString(2132017474, detail ?: "Unknown")
                            builder.setMessage(moderationViolation)
                            val positiveBuilder = builder.setPositiveButton(2132017476, null)
                            val dialogClickListener = DialogClickListener(6, e)
                            positiveBuilder.setOnDismissListener(dialogClickListener)
                            positiveBuilder.show()
                        }
                    }
                }
            }
        }
    }
}
