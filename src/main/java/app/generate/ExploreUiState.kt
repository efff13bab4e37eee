package app.generate

import app.base.ExploreState
import app.base.LoadState

data class ExploreUiState(
    val videos: List<Any>,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
) : ExploreState
