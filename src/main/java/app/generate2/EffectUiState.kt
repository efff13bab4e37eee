/*
 * Immutable snapshot of the generation screen's state, replaced whole through copy on each change.
 */
package app.generate2

import app.base.LoadState
import app.base.UiState

data class EffectUiState(
    val creditBalance: Int,
    val cost: Int,
    val isGenerateEnabled: Boolean,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
): UiState
