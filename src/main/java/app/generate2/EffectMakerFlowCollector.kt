/*
 * Renders the effect maker's UI state and reacts to one-off generation outcomes, and kind selects
 * the role. Kind 0 expects EffectUiState values; any other kind expects GenerateOutcome events.
 * State updates drive the generate button, the activity loading indicator, the cost label and a
 * load-error dialog. Outcomes navigate to the progress screen, show a snackbar, open a paywall or
 * show a moderation dialog. Both roles read viewBinding with !!, so emissions must arrive while
 * the view exists, which the STARTED-bound launchers arrange.
 */
package app.generate2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.generate.DialogClickListener
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.main.ActionGlobalProgressFragment
import app.paywall.DismissHandler
import com.callevel.videogen.ui.base.BaseActivity
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.snackbar.Snackbar
import com.callevel.videogen.R

class EffectMakerFlowCollector(
    val fragment: EffectMakerFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // Unchecked cast: a value of any other type throws ClassCastException.
                val uiState = value as EffectUiState
                val binding = fragment.viewBinding!!
                binding.generateButton.isEnabled = uiState.isGenerateEnabled
                (fragment.requireActivity() as BaseActivity).setLoading(uiState.isLoading)
                // The cost label changes only in a success state, so it keeps its previous content
                // during loading or error.
                if (uiState.isSuccess) {
                    val costText = binding.costText
                    val cost = uiState.cost
                    costText.setVisibility(
                        when (cost) {
                            0 -> View.GONE
                            else -> View.VISIBLE
                        }
                    )
                    // A cost of zero hides the label and leaves its old text. Any other cost, such
                    // as 1500, is shown with locale grouping, for example "1,500" in an English
                    // locale.
                    if (cost != 0) {
                        val currencyFormat = NumberFormat.getInstance(Locale.getDefault())
                        binding.costText.setText(currencyFormat.format(cost))
                    }
                }
                if (uiState.isError) {
                    // An error state whose error is null throws IllegalArgumentException here.
                    val error = requireNotNull(uiState.error)
                    // Both views are hidden before the dialog appears. Dismissing the dialog, by
                    // OK or otherwise, runs DismissHandler(4, fragment).
                    binding.generateButton.setVisibility(View.GONE)
                    binding.imageCard.setVisibility(View.GONE)
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(R.string.tool_load_error_title)
                    val s = fragment.getString(R.string.tool_load_error_message, error.message)
                    builder.setMessage(s)
                    val positiveBuilder = builder.setPositiveButton(R.string.tool_load_error_ok) { _, _ -> }
                    val dismissAction = DismissHandler(4, fragment)
                    positiveBuilder.setOnDismissListener(dismissAction)
                    positiveBuilder.show()
                }
            }
            else -> {
                val result = value as GenerateOutcome
                // Other outcome types fall through to the paywall and moderation checks, and a
                // type matching none of them is ignored.
                if (result is GenerateResult) {
                    val videoId = result.videoId
                    // Navigation needs both the success flag and a non-null video ID. A success
                    // without an ID goes to the snackbar branch.
                    if (result.isSucceeded && null != videoId) {
                        // Pops back to fragment_showcase but keeps it, so the progress screen sits
                        // directly above the showcase and this screen leaves the back stack.
                        val navOptions = navOptions {
                            popUpTo(R.id.fragment_showcase) {
                                inclusive = false
                            }
                        }
                        val navController = fragment.findNavController()
                        val action = ActionGlobalProgressFragment(videoId)
                        // The arguments bundle comes from ActionGlobalProgressFragment and carries
                        // the video ID.
                        navController.navigate(R.id.action_global_progressFragment, action.arguments, navOptions)
                    }else {
                        val binding = fragment.viewBinding!!
                        Snackbar.make(binding.root, "Couldn't start! (" + result.error?.message + ')', Snackbar.LENGTH_LONG).show()
                    }
                }else {
                    if (result is Paywall) {
                        val placement = result.placement
                        fragment.showPlacement(placement)
                    }else {
                        if (result is ModerationViolationError) {
                            val violation = result.error
                            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                            builder.setTitle(R.string.moderation_dialog_title)
                            val detail = violation.detail
                            // A missing violation detail appears as "Unknown" in the formatted
                            // message.
                            val moderationViolation = fragment.getString(R.string.moderation_dialog_message, detail ?: "Unknown")
                            builder.setMessage(moderationViolation)
                            val positiveBuilder = builder.setPositiveButton(R.string.moderation_dialog_ok, null)
                            // The OK button has no listener of its own; dismissing the dialog runs
                            // DialogClickListener(6, fragment).
                            val dialogClickListener = DialogClickListener(6, fragment)
                            positiveBuilder.setOnDismissListener(dialogClickListener)
                            positiveBuilder.show()
                        }
                    }
                }
            }
        }
    }
}
