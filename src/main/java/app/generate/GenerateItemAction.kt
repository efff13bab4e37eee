/*
 * Applies an item picked on the generate screen, with the type code choosing both how the untyped
 * item is cast and what follows. Types 0 to 2 change resolution, aspect ratio or duration in the
 * view model's UI state from a MenuItem title. Type 3 opens a result by String ID, and any other
 * code loads a Video into the editor.
 */
package app.generate

import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import app.binding.FragmentGenerateBinding
import app.main.ActionGlobalResultFragment as ResultFragmentAction
import app.model.Video
import app.paywall.menu.MenuItem
import com.callevel.videogen.ui.generate.GenerateFragment
import kotlinx.coroutines.flow.update

class GenerateItemAction(
    val fragment: GenerateFragment,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when(type) {
            0-> {
                val menuItem = item as MenuItem
                val vm = fragment.viewModel

                val selectedResName = menuItem.title
                // The resolution is matched by name against the menu title; !! throws if the title
                // names no offered resolution.
                val resOption = vm._uiState.value.availableOutputResolutions
                    .firstOrNull { it.name == selectedResName }!!

                val model = vm.modelForMode(vm._uiState.value.selectedGenerateMode)
                val currentDur = vm._uiState.value.selectedDuration

                // Gathers the resolution entries of the current mode's model under the aspect
                // ratio whose name matches the selected one. If the chosen resolution is not among
                // them, requireNotNull throws IllegalArgumentException.
                val allPairs = model.supportedAspectRatios.filter { it.outputRatio.name == vm._uiState.value.selectedOutputRatio?.name }
                    .flatMap { it.supportedOutputResolutions }

                val targetPair = requireNotNull(allPairs.firstOrNull { it.outputResolution.name == resOption.name })

                // Keeps the current duration when the new resolution supports one with the same
                // name, and otherwise falls back to the first supported one. For example, a
                // current 10s with supported 5s and 8s gives 5s. first() throws if that list is
                // empty.
                val targetDur = targetPair.supportedDurations.firstOrNull { it.duration.name == currentDur?.name }
                    ?: targetPair.supportedDurations.first()

                // All three fields change in one update, so the offered durations and the selected
                // duration always match the new resolution.
                vm._uiState.update {
                    it.copy(
                        availableDurations = targetPair.supportedDurations.map { d -> d.duration },
                        selectedOutputResolution = resOption,
                        selectedDuration = targetDur.duration
                    )
                }
            }
            1-> {
                val menuItem = item as MenuItem
                fragment.viewModel.selectAspectRatio(menuItem.title)
            }
            2 -> {
                val menuItem = item as MenuItem
                val vm = fragment.viewModel

                val selectedDurationName = menuItem.title
                val targetDuration = vm._uiState.value.availableDurations
                    .firstOrNull { it.name == selectedDurationName }!!


                vm._uiState.update {
                    // The duration was looked up in the current availableDurations by title, and
                    // !! throws if none matches.
                    it.copy(selectedDuration = targetDuration)
                }
            }
            3 -> {
                val id = item as String
                fragment.mainViewModel.trackEvent(AnalyticsEvent.ExploreDetailClick)
                fragment.viewModel.isPromptValid = true
                (fragment.findNavController()).navigate(ResultFragmentAction(id, true))
            }
            else-> {
                val video = item as Video
                fragment.mainViewModel.trackEvent(AnalyticsEvent.ExploreTryClick)
                // Resets the screen by scrolling the explore list to the top and returning the
                // motion layout to its start state. It then focuses the prompt and applies the
                // picked video.
                fragment.binding.exploreRecycler.scrollToPosition(0)
                fragment.binding.root.transitionToStart()
                fragment.focusEditText()
                fragment.selectVideo(video = video)
            }
        }
    }

}
