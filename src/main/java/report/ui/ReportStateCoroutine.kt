package report.ui

import report.ReportFailed
import report.ReportSent

suspend fun ReportViewModel.handleState() {
    val result = userRepository.flagVideo(videoId)
    val success = result.isSuccess
    // Tools are refreshed only after a successful fetch; the event is emitted either way.
    if (success) {
        generateRepository.refreshTools()
    }
    events.emit(if (success) ReportSent else ReportFailed)
}
