package report

// What the report sheet shows after sending: the toast and dismiss on ReportSent.
sealed interface ReportUiState

object ReportLoading : ReportUiState

object ReportSent : ReportUiState

object ReportFailed : ReportUiState
