package app.result

import app.model.Video
import com.callevel.videogen.ui.result.ResultFragment

/**
 * Shares the video while showing the share loading state.
 */
internal suspend fun ResultFragment.shareVideoWithLoading(video: Video) {
    setShareLoading(true)
    shareVideo(video)
    setShareLoading(false)
}
