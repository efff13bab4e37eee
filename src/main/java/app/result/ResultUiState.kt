/*
 * Screen state for the result page: playlist, button visibility flags, load state and optional
 * error.
 */
package app.result

import app.base.LoadState
import app.base.UiState

data class ResultUiState(
    val playlist: Playlist,
    val isReportVisible: Boolean,
    val isDeleteVisible: Boolean,
    override val state: LoadState,
    val error: Throwable?,
) : UiState
