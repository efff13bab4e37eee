/*
 * Turns view model output into changes on ResultFragment, with one collector for UI states and one
 * for one-off events. A success state sets report and delete button visibility, loads the playlist
 * into the player once, and shows or hides the prompt for the current video. Each event ends in a
 * toast, and a successful delete also leaves the screen.
 */
package app.result

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.model.GenerateStateUtils
import com.callevel.videogen.ui.result.ResultFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.callevel.videogen.R

/**
 * Renders ResultUiState updates on ResultFragment.
 */
internal class ResultStateCollector(
    private val fragment: ResultFragment,
) : FlowCollector<ResultUiState> {
    /**
     * Only success and error states are acted on; other load states pass through with no view
     * changes.
     */
    override suspend fun emit(value: ResultUiState) {
        if (GenerateStateUtils.isSuccess(value)) {
            val binding = fragment.binding
            // Update action buttons visibility
            binding.reportButton.apply {
                visibility = if (value.isReportVisible) View.VISIBLE else View.GONE
            }
            binding.deleteButton.apply {
                visibility = if (value.isDeleteVisible) View.VISIBLE else View.GONE
            }

            // Load the playlist into the player if nothing is loaded yet
            val playlist = value.playlist
            val player = fragment.player
            // Loading only while the player is empty keeps a repeated success state, such as one
            // re-delivered after a restart, from resetting playback.
            if (player.currentMediaItem == null) {
                player.setMediaItems(playlist.uris, playlist.startIndex, 0L)
                player.prepare()
            }

            // Show the prompt unless the video has an image input or the prompt is blank
            fragment.viewModel.getVideoAt(fragment.currentIndex).onSuccess { video ->
                binding.promptText.apply {
                    text = video.prompt
                    visibility =
                        if (video.hasImageInput ||
                            video.prompt.isBlank()
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }
        if (GenerateStateUtils.isError(value)) {
            // An error state must carry its throwable; a null error here throws
            // IllegalArgumentException inside the collector.
            requireNotNull(value.error)
        }
    }
}

/**
 * Shows the outcome of one-off ResultFragment events.
 */
internal class ResultEventCollector(
    private val fragment: ResultFragment,
) : FlowCollector<ResultEvent> {
    override suspend fun emit(value: ResultEvent) {
        if (value is DeleteResult) {
            if (value.success) {
                Toast.makeText(fragment.requireContext(), R.string.result_toast_delete_success, Toast.LENGTH_SHORT).show()
                // Leave the screen shortly after a successful delete
                fragment.lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so emit returns at once and the pop
                    // is cancelled if the fragment is destroyed within the 800 ms.
                    delay(800L)
                    fragment.findNavController().popBackStack()
                }
            } else {
                Toast.makeText(fragment.requireContext(), R.string.result_toast_delete_failed, Toast.LENGTH_SHORT).show()
            }
        } else if (value is ActionResult) {
            if (value.success) {
                Toast.makeText(fragment.requireContext(), R.string.result_toast_action_success, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.requireContext(), R.string.result_toast_action_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
