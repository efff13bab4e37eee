/*
 * Keeps the history screen's state in a StateFlow. loadVideos fetches videos from
 * GenerateRepository in viewModelScope, while selectAll and setSelected only rewrite the items'
 * isSelected flags. Each change publishes a new HistoryUiState copy.
 */
package history

import androidx.lifecycle.viewModelScope
import app.model.ActiveStatuses
import app.promptgen.GenerateRepository
import app.promptgen.UserRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.base.LoadState
import app.base.ViewModelBase

class HistoryViewModel(
    val generateRepository: GenerateRepository,
    val userRepository: UserRepository
) : ViewModelBase() {
    val mutableState : MutableStateFlow<HistoryUiState> = MutableStateFlow(
        HistoryUiState(
            videos = emptyList(),
            state = LoadState.Initial,
            error = null
        )
    )
    val state: StateFlow<HistoryUiState> = mutableState.asStateFlow()

    // Loads the user's videos (GetGeneratedVideos), showing the loading state meanwhile.
    fun loadVideos() {
        viewModelScope.launch {
            // Publishing Loading first clears any earlier videos, selections and error before the
            // fetch suspends.
            mutableState.value = HistoryUiState(videos = emptyList(), state = LoadState.Loading, error = null)
            // fold turns the Result into one final state: on success each video becomes an
            // unselected item, and zero videos gives Empty rather than Success; on failure the
            // Throwable is kept.
            mutableState.value = generateRepository.getUserVideos().fold(
                onSuccess = { videos ->
                    HistoryUiState(
                        videos = videos.map { HistoryVideoUiItem(video = it, isSelected = false) },
                        state = if (videos.isEmpty()) LoadState.Empty else LoadState.Success,
                        error = null
                    )
                },
                onFailure = { HistoryUiState(videos = emptyList(), state = LoadState.Error, error = it) }
            )
        }
    }

    fun refresh() = loadVideos()

    // Selects every video that is not still being generated.
    fun selectAll() {
        // Every flag is rewritten, so a video whose status is in ActiveStatuses.statuses ends up
        // unselected even if it was picked before.
        mutableState.update { state ->
            state.copy(videos = state.videos.map { it.copy(isSelected = it.video.status !in ActiveStatuses.statuses) })
        }
    }

    fun setSelected(id: String, selected: Boolean) {
        val currentList = mutableState.value.videos.toMutableList()

        // Only the first item with a matching id changes; an unknown id returns and leaves the
        // state untouched.
        val index = currentList.indexOfFirst { it.video.id == id }
        if (index == -1) return

        val old = currentList[index]
        currentList[index] = old.copy(isSelected = selected)

        // Replaces videos with the list copied before the update, and keeps the load state and
        // error as they are.
        mutableState.update {
            it.copy(videos = currentList)
        }
    }

}
