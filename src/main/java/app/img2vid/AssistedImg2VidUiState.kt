/*
 * Snapshot of the image-to-video screen: user input, credit balance, load state, subscription flag
 * and last error.
 */
package app.img2vid

import app.base.LoadState
import app.base.UiState

data class AssistedImg2VidUiState(
    val data: AssistedImg2VidUiData,
    val creditBalance: Int,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
) : UiState
