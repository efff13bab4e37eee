/*
 * Renders four view-model streams into the generate screen, choosing the handling by a branch
 * number fixed at construction: 0 for generation outcomes, 1 for the main UI state, 2 for prompt
 * text, and any other number for explore state. Each collector function in this package builds its
 * own instance with one branch, so an instance only ever sees one stream's element type. emit
 * casts the value to that type, then writes to the fragment's binding, calls its view model or
 * navigates.
 */
package app.generate

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalProgressFragment
import app.model.GenerateMode
import app.events.ResourceResolver
import app.paywall.menu.MenuItem
import com.callevel.videogen.ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.callevel.videogen.ui.generate.GenerateFragment
import com.callevel.videogen.ui.generate.explore.ExploreAdapter
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Locale
import com.callevel.videogen.R

/**
 * branch must match the element type of the collected flow; a mismatch fails with
 * ClassCastException at the first cast in emit.
 */
internal class GenerateUiObserver(
    private val fragment: GenerateFragment,
    private val branch: Int
) : FlowCollector<Any> {
    /**
     * Handles one value per call; nothing is kept between calls, so every UI-state emission
     * rebuilds all derived views and listeners from scratch.
     */
    override suspend fun emit(value: Any) {
        when (branch) {
            0 -> {
                // Only the three handled outcome kinds do anything; any other outcome passes
                // through without effect.
                val event = value as GenerateOutcome
                    when (event) {
                    is GenerateResult -> {
                        // Copied to a local so the null check below smart-casts it to a non-null
                        // argument for the navigation action.
                        val videoId = event.videoId
                        if (event.isSucceeded && videoId != null) {
                            fragment.findNavController().navigate(ActionGlobalProgressFragment(videoId))
                        } else {
                            // Reached when the outcome failed or succeeded without a video id;
                            // with a null error, the template prints "Couldn't start! (null)".
                            Snackbar.make(
                                fragment.binding.root,
                                "Couldn't start! (${event.error?.message})",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }

                    is Paywall -> fragment.showPlacement(event.placement)

                    is ModerationViolationError -> {
                        // A null violation detail is shown as "Unknown"; dismissing the dialog by
                        // any route, including the OK button, navigates up and leaves this screen.
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(R.string.moderation_dialog_title)
                            .setMessage(fragment.getString(R.string.moderation_dialog_message, event.error.detail ?: "Unknown"))
                            .setPositiveButton(R.string.moderation_dialog_ok, null)
                            .setOnDismissListener { fragment.findNavController().navigateUp() }
                            .show()
                    }
                }
            }

            1 -> {
                // Mode visibility is decided in priority order: multiple modes, then
                // image-to-video only, then text-to-video only, else the no-service state.
                val it = value as GenerateUiState
                // With several modes, the mode buttons are shown and the current mode is left to
                // the user.
                if (it.isMultipleGenerateModeEnabled) {
                    fragment.binding.promptSection.isVisible = true
                    fragment.binding.modeButtonContainer.isVisible = true
                } else if (it.isImageToVideoEnabled) {
                    fragment.showPromptSection()
                    // With a single mode available, the mode is forced on every emission that
                    // reaches this branch, not just the first.
                    fragment.viewModel.changeMode(GenerateMode.IMAGE_TO_VIDEO)
                } else if (it.isTextToVideoEnabled) {
                    fragment.showPromptSection()
                    fragment.viewModel.changeMode(GenerateMode.TEXT_TO_VIDEO)
                } else {
                    fragment.showNoServiceState()
                }
                fragment.binding.generateButton.isEnabled = it.isGenerateButtonEnabled
                fragment.binding.buttonPro.isGone = it.hasActiveSub
                fragment.binding.creditsText.text = "${it.creditBalance}"
                // The credit balance is written as its plain toString, unlike the locale-formatted
                // cost below.
                fragment.binding.creditsText.invalidate()
                // Selected Mode / Inputs Visibility
                when (it.selectedGenerateMode) {
                    GenerateMode.TEXT_TO_VIDEO -> {
                        fragment.binding.uploadImageCard.isGone = true
                        fragment.binding.stylesPresetsButton.isVisible = true
                        fragment.binding.inspireButton.isVisible = true
                        // Text mode gets the taller prompt box (184 against 160 in image mode),
                        // set on both the edit text and its container.
                        fragment.binding.editText.layoutParams.height = ResourceResolver.dpToPx(184)
                        fragment.binding.promptContainer.layoutParams.height = ResourceResolver.dpToPx(184)
                        // The two modes pass the same two surface colours in swapped order.
                        fragment.setSectionColors(
                            R.attr.colorSurfaceContainer,
                            R.attr.colorSurfaceContainerHigh
                        )
                    }
                    GenerateMode.IMAGE_TO_VIDEO -> {
                        fragment.binding.uploadImageCard.isGone = false
                        fragment.binding.stylesPresetsButton.isGone = true
                        fragment.binding.inspireButton.isGone = true
                        fragment.binding.editText.layoutParams.height = ResourceResolver.dpToPx(160)
                        fragment.binding.promptContainer.layoutParams.height = ResourceResolver.dpToPx(160)
                        fragment.setSectionColors(
                            R.attr.colorSurfaceContainerHigh,
                            R.attr.colorSurfaceContainer
                        )
                    }
                    else -> {}
                }

                // Configurables
                fragment.binding.durationChip.isVisible = it.isDurationEnabled
                fragment.binding.resolutionChip.isVisible = it.isOutputResolutionEnabled
                // The ratio chip stays hidden in image-to-video mode even when the state enables
                // it.
                fragment.binding.ratioChip.isVisible =
                    (it.isOutputRatioEnabled && it.selectedGenerateMode != GenerateMode.IMAGE_TO_VIDEO)

                // Selected states
                fragment.binding.durationChip.text = it.selectedDuration?.shortName
                fragment.binding.resolutionChip.text = it.selectedOutputResolution?.shortName
                fragment.binding.ratioChip.text = it.selectedOutputRatio?.shortName

                // Each menu marks the option whose name equals the selected option's name; with no
                // selection, nothing is checked.
                val resolutionMenu =
                    it.availableOutputResolutions.map { resolution -> MenuItem(title = resolution.name, isChecked = resolution.name == it.selectedOutputResolution?.name, trailingText = resolution.description) }
                val ratioMenu =
                    it.availableOutputRatios.map { ratio -> MenuItem(title = ratio.name, isChecked = ratio.name == it.selectedOutputRatio?.name, trailingText = ratio.description) }
                val durationMenu =
                    it.availableDurations.map { duration -> MenuItem(title = duration.name, isChecked = duration.name == it.selectedDuration?.name, trailingText = duration.description) }

                // Listeners are replaced on every emission so each menu reflects the latest
                // options and selection; the index passed here pairs resolution with 0, ratio with
                // 1 and duration with 2.
                fragment.binding.resolutionChip.setOnClickListener(
                    ChipMenuClickListener(
                        fragment,
                        resolutionMenu,
                        0
                    )
                )
                fragment.binding.ratioChip.setOnClickListener(
                    ChipMenuClickListener(
                        fragment,
                        ratioMenu,
                        1
                    )
                )
                fragment.binding.durationChip.setOnClickListener(
                    ChipMenuClickListener(
                        fragment,
                        durationMenu,
                        2
                    )
                )

                // Missing selections count as 0; for example, duration 10, resolution 5 and no
                // ratio give 15, and a total of 1500 is grouped by the default locale (1,500 in US
                // English).
                fragment.binding.costText.text =
                    NumberFormat.getInstance(Locale.getDefault())
                        .format(
                            (it.selectedDuration?.cost ?: 0) +
                                (it.selectedOutputResolution?.cost ?: 0) +
                                (it.selectedOutputRatio?.cost ?: 0)
                        )

                (fragment.requireActivity() as BaseActivity).setLoading(it.isLoading)

                // An error state must carry a non-null error, otherwise requireNotNull throws
                // IllegalArgumentException; it then replaces the screen with the no-service state
                // after the other views were updated.
                if (it.isError) {
                    requireNotNull(it.error)
                    fragment.showNoServiceState()
                }
            }

            2 -> {
                // Each emitted prompt overwrites whatever text the edit field currently holds.
                val prompt = value as String
                fragment.binding.editText.setText(prompt)
            }

            else -> {
                // Reached for branch 3 and any other branch number not handled above.
                val it = value as ExploreUiState
                fragment.binding.exploreTitle.isGone = it.isError
                fragment.binding.exploreRecycler.isGone = it.isError

                // The list is submitted only on success, so while loading, the previous list stays
                // shown; the recycler's adapter must be an ExploreAdapter or the cast throws.
                if (it.isSuccess) {
                    (fragment.binding.exploreRecycler.adapter as ExploreAdapter).submitList(
                        it.videos
                    )
                }
            }
        }
    }
}
