/*
 * Holds the video id from saved state and the repositories, and exposes report outcome events as a
 * read-only shared flow.
 */
package report.ui

import androidx.lifecycle.SavedStateHandle
import app.promptgen.GenerateRepository
import app.promptgen.UserRepository
import report.ReportUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.base.ViewModelBase

class ReportViewModel(
    val generateRepository: GenerateRepository,
    val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {
    /**
     * Throws if no videoId string was saved.
     */
    val videoId: String = savedStateHandle.get<String>("videoId")!!

    /**
     * With no replay, events emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<ReportUiState>()
    val results = events.asSharedFlow()
}
