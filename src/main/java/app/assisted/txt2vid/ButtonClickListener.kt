/*
 * Handles the buttons of the assisted text-to-video screen, with kind choosing the action. Kind 0
 * shows an error dialog while the main view model's status is in ActiveStatuses. Otherwise it
 * checks credits and either starts generation or emits a paywall event. Kinds 1 and 2 randomize or
 * restore the prompt, 3 navigates up, and 4 shows the placeholder guide. Any other kind acts as
 * the credit button.
 */
package app.assisted.txt2vid

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvent
import app.generate.Paywall
import app.model.ActiveStatuses
import app.paywall.PaywallPlacement
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.callevel.videogen.R
import com.callevel.videogen.ui.studio.assisted.txt2vid.AssistedTxt2VidGenerateFragment
import kotlinx.coroutines.flow.update

internal class ButtonClickListener(
	private val fragment: AssistedTxt2VidGenerateFragment,
	private val kind: Int,
) : View.OnClickListener {

	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				if (ActiveStatuses.statuses.contains(fragment.mainViewModel.stateFlowHolder.value.status)) {
					MaterialAlertDialogBuilder(fragment.requireContext())
						.setTitle(R.string.error_generation_title)
						.setMessage(R.string.error_generation_message)
						.setPositiveButton(fragment.getString(R.string.error_generation_ok), null)
						.show()
				} else {
					// When the button is disabled, the edit sheet for placeholder 1 opens instead
					// of generating.
					if (fragment.binding.generateButton.isEnabled) {
						fragment.mainViewModel.trackEvent(AnalyticsEvent.GenerateStudioTxt2VidClick)
						with(fragment.viewModel) {
							val hasActiveSub = uiState.value.hasActiveSub
							val hasCredits = uiStateFlow.value.creditBalance > 0
							// Without credits, subscribers get the out-of-credits paywall and
							// others the generate-button paywall.
							if (!hasCredits) {
								if (hasActiveSub) {
									fragment.viewModel.handleResult(Paywall(PaywallPlacement.OutOfCredits))
								} else {
									fragment.viewModel.handleResult(Paywall(PaywallPlacement.GenerateButton))
								}
							} else {
								generate()
							}
							// Marks that generation was blocked for lack of credits; generate()
							// clears this flag.
							if (!hasCredits) awaitingCredits = true
						}
					} else {
						fragment.editPlaceholder(1)
					}
				}
			}

			1 -> fragment.viewModel.randomizePrompt()
			2 -> {
				// Restores the selected tool prompt, discarding placeholder edits; it does nothing
				// while no prompt is loaded.
				fragment.viewModel.uiState.update {
					it.copy(data = it.data?.let {
						AssistedGenerateUiData(
							prompt = fragment.viewModel.toolInfo?.prompts?.get(fragment.viewModel.selectedIndex)!!
						)
					})
				}
			}

			3 -> fragment.findNavController().navigateUp()
			4 -> {
				fragment.mainViewModel.trackEvent(AnalyticsEvent.SeeGuideClicked)
				MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(R.string.title_how_to_set_placeholders_in_prompt)
					.setMessage(R.string.message_how_to_set_placeholders_in_prompt)
					.setNeutralButton(R.string.ok, null)
					.show()
			}

			else -> {
				// A balance of exactly zero opens the credit paywall; any other balance shows the
				// credits dialog.
				val hasNoCredits: Boolean = fragment.viewModel.uiStateFlow.value.creditBalance == 0

				if (hasNoCredits) {
					fragment.showPlacement(PaywallPlacement.CreditButton)
				} else MaterialAlertDialogBuilder(fragment.requireContext())
					.setTitle(fragment.getString(R.string.title_credits))
					.setMessage(fragment.getString(R.string.message_credits))
					.setPositiveButton(fragment.getString(R.string.credits_ok), null)
					.show()
			}
		}
	}
}
