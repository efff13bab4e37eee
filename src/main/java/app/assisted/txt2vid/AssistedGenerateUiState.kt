/*
 * Snapshot of the screen: current prompt, credit balance, subscription flag, load state and last
 * error.
 */
package app.assisted.txt2vid

import app.base.LoadState
import app.base.UiState as UiStateHolder

data class AssistedGenerateUiState(
	val data: AssistedGenerateUiData?,
	val creditBalance: Int,
	override val state: LoadState,
	val hasActiveSub: Boolean,
	val error: Throwable?,
) : UiStateHolder
