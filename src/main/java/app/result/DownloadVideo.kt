package app.result

import android.widget.Toast
import app.model.Video
import com.callevel.videogen.ui.result.ResultFragment

/**
 * Saves the video while showing the download loading state, then reports the result.
 */
internal suspend fun ResultFragment.downloadVideo(video: Video) {
    setDownloadLoading(true)
    val success = saveVideoToDownloads(video)
    setDownloadLoading(false)
    val message = if (success) 2132017652 else 2132017651
    Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
}
