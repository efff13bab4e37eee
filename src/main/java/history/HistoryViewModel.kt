package history

import app.promptgen.PromptRepository
import app.promptgen.PromptSyncRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ui.LoadState
import ui.ViewModelBase

class HistoryViewModel(
    val generateRepository: PromptRepository,
    val userRepository: PromptSyncRepository
) : ViewModelBase() {
    val mutableState : MutableStateFlow<HistoryUiState> = MutableStateFlow(
        HistoryUiState(
            videos = emptyList(),
            state = LoadState.Initial,
            error = null
        )
    )
    val state: StateFlow<HistoryUiState> = mutableState.asStateFlow()

    fun setSelected(id: String, selected: Boolean) {
        val currentList = mutableState.value.videos.toMutableList()

        val index = currentList.indexOfFirst { it.video.id == id }
        if (index == -1) return

        val old = currentList[index]
        currentList[index] = old.copy(isSelected = selected)

        mutableState.update {
            it.copy(videos = currentList)
        }
    }

}
