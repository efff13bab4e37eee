/*
 * Fetches videos through the view model, keeps only the succeeded ones, and emits a new UI state
 * that holds either the resulting playlist or the failure.
 */
package app.result

import app.base.LoadState
import app.model.ResultStatus

class PlaylistLoader(
    private val viewModel: ResultViewModel,
) {
    suspend fun load() {
        val newState = viewModel.fetchVideos().map { videos ->
            val filteredVideos = videos.filter { it.status == ResultStatus.SUCCEEDED }
            // If the opened video was filtered out or is absent, indexOfFirst gives -1, so
            // playback starts at index 0.
            val startIndex = filteredVideos.indexOfFirst { it.id == viewModel.videoId }
            Playlist(filteredVideos, startIndex.coerceAtLeast(0))
        }.fold(
            onSuccess = { playlist ->
                val oldState = viewModel.uiState.value
                ResultUiState(
                    playlist,
                    true,
                    !viewModel.isExplore,
                    LoadState.Success,
                    oldState.error
                )
            },
            onFailure = { throwable ->
                ResultUiState(Playlist(emptyList(), 0), false, false, LoadState.Error, throwable)
            }
        )
        viewModel.uiState.emit(newState)
    }

}
