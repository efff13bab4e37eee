/*
 * Immutable screen snapshot; the view model publishes changed copies, and a failed config load
 * sets state, error and isGenerateEnabled together.
 */
package app.studio.hugging

import app.base.LoadState as ScreenState
import app.base.UiState as ScreenStateHolder

data class HuggingUiState(
    val creditBalance: Int = 0,
    val cost: Int = 0,
    val isGenerateEnabled: Boolean = false,
    override val state: ScreenState = ScreenState.Initial,
    val hasActiveSub: Boolean = false,
    val error: Throwable? = null
) : ScreenStateHolder
