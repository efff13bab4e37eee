/*
 * Handles taps on history videos. Kind 0 logs an analytics event, then toggles selection if a
 * selection exists and the video is not active. Otherwise it shows an unavailable dialog for
 * active videos, a failure dialog for NONE or FAILED, and opens the result screen for SUCCEEDED.
 * Any other kind only toggles selection.
 */
package history

import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import app.main.ActionGlobalResultFragment as ResultFragmentAction
import app.model.ActiveStatuses
import app.model.ResultStatus
import app.model.Video
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.callevel.videogen.R
import com.callevel.videogen.ui.history.HistoryFragment

class VideoClickHandler(
    val fragment: HistoryFragment,
    val kind: Int
) : (Video) -> Unit {
    override fun invoke(video: Video) {
        when (kind) {
            0 -> {
                fragment.mainViewModel.trackEvent(AnalyticsEvent.HistoryVideoClick)
                // An active video tapped during selection is not toggled; it falls through to the
                // unavailable dialog below.
                if (fragment.viewModel.state.value.hasSelection) {
                    if (!ActiveStatuses.statuses.contains(video.status)) {
                        fragment.toggleSelection(video)
                        return
                    }
                }
                if (ActiveStatuses.statuses.contains(video.status)) {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.unavailable)
                        .setMessage(R.string.unavailable_message)
                        .setPositiveButton(R.string.continue_, null)
                        .show()
                    return
                }
                if (video.status == ResultStatus.NONE || video.status == ResultStatus.FAILED) {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.generation_failed_title)
                        .setMessage(R.string.generation_failed_message)
                        .setPositiveButton(R.string.generation_failed_ok, null)
                        .show()
                    return
                }
                // A status that is neither active, NONE, FAILED nor SUCCEEDED ends here, with only
                // the analytics event recorded.
                if (video.status == ResultStatus.SUCCEEDED) {
                    fragment.findNavController().navigate(
                        ResultFragmentAction(videoId = video.id, false)
                    )
                }
            }
            else -> fragment.toggleSelection(video)
        }
    }
}
