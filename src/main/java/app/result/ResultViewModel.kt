/*
 * Holds the result screen's state: the video id and explore flag from navigation arguments, a
 * state flow of the UI state, and a shared flow of one-off events. Videos come from the explore
 * page or from the user's own videos, depending on the flag.
 */
package app.result

import androidx.lifecycle.SavedStateHandle
import app.base.LoadState
import app.base.ViewModelBase
import app.model.Video
import app.promptgen.GenerateRepository
import app.promptgen.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ResultViewModel(
    val repository: GenerateRepository,
    val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {

    /**
     * Both arguments must be present, because a missing one throws when the view model is created.
     */
    val videoId: String = savedStateHandle.get<String>("videoId")!!
    val isExplore: Boolean = savedStateHandle.get<Boolean>("isExplore")!!
    internal val uiState = MutableStateFlow(
        ResultUiState(Playlist(emptyList(), 0), false, false, LoadState.Initial, null)
    )
    internal val uiStateFlow = uiState.asStateFlow()
    internal val eventChannel = MutableSharedFlow<ResultEvent>()
    internal val eventFlow = eventChannel.asSharedFlow()

    suspend fun fetchVideos(): Result<List<Video>> = if (isExplore)
        repository.getExplorePage()
    else
        repository.getUserVideos()

    fun getVideoAt(position: Int): Result<Video> = uiState.value.playlist.videos.let {
        // An out-of-range position yields a failed Result instead of throwing.
        runCatching { it[position] }
    }

}
