package report.ui

import report.ReportFailed
import report.ReportSent

suspend fun ReportViewModel.handleState() {
    val result = userRepository.flagVideo(videoId)
    val success = result.isSuccess
    // The videos are refreshed only after a successful report; the event is emitted either way.
    if (success) {
        generateRepository.refreshUserVideos()
    }
    events.emit(if (success) ReportSent else ReportFailed)
}
