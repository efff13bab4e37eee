package app.result

import android.widget.Toast
import app.model.Video
import com.callevel.videogen.ui.result.ResultFragment
import com.callevel.videogen.R

/**
 * Saves the video while showing the download loading state, then reports the result.
 */
internal suspend fun ResultFragment.downloadVideo(video: Video) {
    setDownloadLoading(true)
    val success = saveVideoToDownloads(video)
    setDownloadLoading(false)
    val message = if (success) R.string.result_toast_download_success else R.string.result_toast_download_failed
    Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
}
