/*
 * Holds videos, load state and error; selection flag and count are computed once at construction.
 */
package history

import app.base.LoadState
import app.base.UiState

data class HistoryUiState(
    val videos: List<HistoryVideoUiItem>,
    override val state: LoadState,
    val error: Throwable?,
) : UiState {
    val hasSelection: Boolean = videos.any { it.isSelected }

    val selectedCount: Int = videos.count { it.isSelected }
}
