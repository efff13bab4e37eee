/*
 * Deletes the given history items one by one through the user repository, then reloads the list.
 * The reload sets the state to Loading with no videos, then refreshes and fetches the user's
 * videos. The result becomes Success, Empty or Error, with every item unselected.
 */
package history

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.base.LoadState

suspend fun deleteSelections(videos: List<HistoryVideoUiItem>, viewModel: HistoryViewModel) {
    // Deletions run in sequence in the caller's coroutine. A throwing deleteVideo stops the loop
    // before the reload is launched.
    for (videoItem in videos) {
        viewModel.userRepository.deleteVideo(videoItem.video.id)
    }
    // The reload runs in viewModelScope, so deleteSelections returns without waiting for it.
    viewModel.viewModelScope.launch {
        viewModel.mutableState.value = HistoryUiState(
            videos = emptyList(),
            state = LoadState.Loading,
            error = null
        )
        viewModel.generateRepository.refreshUserVideos()
        viewModel.viewModelScope.launch {
            val nextState = viewModel.generateRepository.getUserVideos().fold(
                onSuccess = { userVideos ->
                    HistoryUiState(
                        videos = userVideos.map { video ->
                            HistoryVideoUiItem(
                                video = video,
                                isSelected = false
                            )
                        },
                        state = if (userVideos.isEmpty()) LoadState.Empty else LoadState.Success,
                        error = null
                    )
                },
                onFailure = { error ->
                    HistoryUiState(
                        videos = emptyList(),
                        state = LoadState.Error,
                        error = error
                    )
                }
            )
            viewModel.mutableState.value = nextState
        }
    }
}
