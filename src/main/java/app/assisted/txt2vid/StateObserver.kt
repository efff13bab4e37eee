/*
 * Collects either the screen's state or its one-off events, chosen by kind, and applies them to
 * the fragment. State updates render the prompt through applyPlaceholderSpans, refresh the credit
 * count and toggle the activity's loading indicator. Events either navigate to the progress
 * screen, show a paywall, or report a failure or moderation rejection.
 */
package app.assisted.txt2vid

import android.text.SpannableString
import androidx.navigation.fragment.findNavController
import app.generate.DialogClickListener
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.generate.Paywall
import app.main.ActionGlobalProgressFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.callevel.videogen.R
import com.callevel.videogen.ui.studio.assisted.txt2vid.AssistedTxt2VidGenerateFragment
import com.callevel.videogen.ui.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class StateObserver(
	private val fragment: AssistedTxt2VidGenerateFragment,
	private val kind: Int,
) : FlowCollector<Any?> {

	/**
	 * Kind 0 collects the UI state; any other kind collects one-off generate events.
	 */
	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				val state = value as AssistedGenerateUiState
				// An empty, non-error state requests a random prompt, so the first state collected
				// fills the screen.
				if (state.data == null && !state.isError) {
					fragment.viewModel.randomizePrompt()
				}
				state.data?.run {
					fragment.binding.titleText.text = fragment.applyPlaceholderSpans(SpannableString(prompt), 0)
				}
				// The credit label changes only on success states, so other states keep the last
				// shown balance.
				if (state.isSuccess) {
					fragment.binding.creditButton.text = state.creditBalance.toString()
				}
				(fragment.requireActivity() as BaseActivity).setLoading(state.isLoading)
			}

			else -> {
				val event = value as GenerateOutcome
				// Outcome types not listed here are ignored.
				when (event) {
					is GenerateResult -> {
						val videoId = event.videoId
						// A success without a video id is treated as a failure, because navigation
						// needs the id.
						if (!event.isSucceeded || videoId == null) {
							Snackbar.make(
								fragment.binding.root,
								"Couldn't start! (${event.error?.message})",
								Snackbar.LENGTH_LONG
							).show()
						} else {
							fragment.findNavController().navigate(
								ActionGlobalProgressFragment(
									videoId
								)
							)
						}
					}

					is Paywall -> fragment.showPlacement(event.placement)
					is ModerationViolationError -> MaterialAlertDialogBuilder(
						fragment.requireContext()
					)
						.setTitle(R.string.title_moderation_dialog)
						.setMessage(R.string.message_moderation_dialog)
						.setPositiveButton(fragment.getString(R.string.generation_failed_ok), null)
						.setOnDismissListener(DialogClickListener(4, fragment))
						.show()
				}
			}
		}
	}
}
