/*
 * Holds the explore list's videos, load state, subscription flag and last load error.
 */
package app.generate

import app.base.LoadState
import app.base.UiState
import app.model.Video

data class ExploreUiState(
    val videos: List<Video>,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
) : UiState
