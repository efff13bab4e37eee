/*
 * Holds the studio screen's loaded tool groups, load status, error, credit balance and
 * subscription flag.
 */
package studio

import app.base.LoadState
import app.base.UiState

data class StudioUiState(
    val data: StudioData? = null,
    val creditBalance: Int = 0,
    override val state: LoadState = LoadState.Initial,
    val hasActiveSub: Boolean = false,
    val error: Throwable? = null
): UiState
