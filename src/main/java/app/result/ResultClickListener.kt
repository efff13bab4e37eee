/*
 * Handles clicks on the result screen and picks the action from the actionId given at
 * construction. Ids 0 through 5 navigate back, share, download, toggle playback, send the current
 * video back to the generate screen, or confirm deletion, and any other id opens the report sheet.
 * Video actions look up the playlist entry at the fragment's current index and do nothing when
 * that index is out of range.
 */
package app.result

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.callevel.videogen.R
import com.callevel.videogen.ui.result.ResultFragment
import analytics.AnalyticsEvent
import app.generate.DialogClickListener
import kotlinx.coroutines.launch

class ResultClickListener(
    private val fragment: ResultFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> fragment.findNavController().navigateUp()

            1 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.ShareVideoClick)
                fragment.viewModel.getVideoAt(fragment.currentIndex).onSuccess { video ->
                    fragment.lifecycleScope.launch {
                        fragment.shareVideoWithLoading(video)
                    }
                }
            }

            2 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.DownloadVideoClick)
                fragment.viewModel.getVideoAt(fragment.currentIndex).onSuccess { video ->
                    fragment.lifecycleScope.launch {
                        fragment.downloadVideo(video)
                    }
                }
            }

            3 -> {
                try {
                    val player = fragment.player
                    if (player.isPlaying) player.pause()
                    else if (player.currentPosition == player.duration) {
                        player.seekTo(0L)
                        player.play()
                    } else {
                        player.play()
                    }
                } catch (e: Exception) {
                }
            }

            4 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.TryVideoClick)
                fragment.findNavController().apply {
                    // Writes the current video id, or null, into the generate screen's saved state
                    // before popping back to it, so that screen can read the id on return.
                    val navBackSavedState = R.id.generateFragment
                    getBackStackEntry(navBackSavedState)
                        .savedStateHandle["VIDEO_TO_TRY_ID_SAVED_STATE_KEY"] =
                        fragment.viewModel.getVideoAt(fragment.currentIndex).getOrNull()?.id
                    popBackStack(navBackSavedState, false)
                }
            }

            5 -> {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.result_delete_prompt)
                    .setMessage(R.string.result_delete_message)
                    .setPositiveButton(R.string.result_delete_positive_button, DialogClickListener(2, fragment))
                    .create().show()

            }

            else -> {
                // Falls back to the id the screen was opened with when the current index has no
                // video.
                val videoId = fragment.viewModel.getVideoAt(fragment.currentIndex).getOrNull()?.id ?: fragment.viewModel.videoId
                fragment.findNavController().navigate(
                    ActionResultFragmentToReportBottomSheetFragment(videoId)
                )
            }
        }
    }

}
