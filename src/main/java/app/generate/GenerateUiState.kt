/*
 * Snapshot of the generate screen: which modes and options are enabled, the choices offered and
 * selected, the credit balance, subscription status, load state and any error.
 */
package app.generate

import app.base.LoadState
import app.base.UiState
import app.model.Duration
import app.model.GenerateMode
import app.model.OutputRatio
import app.model.OutputResolution

/**
 * The selected ratio, resolution and duration may be null, but selectedGenerateMode may not, so a
 * mode is always set.
 */
data class GenerateUiState(
    val isMultipleGenerateModeEnabled: Boolean,
    val isTextToVideoEnabled: Boolean,
    val isImageToVideoEnabled: Boolean,
    val isDurationEnabled: Boolean,
    val isOutputResolutionEnabled: Boolean,
    val isOutputRatioEnabled: Boolean,
    val availableDurations: List<Duration>,
    val availableOutputResolutions: List<OutputResolution>,
    val availableOutputRatios: List<OutputRatio>,
    val selectedOutputRatio: OutputRatio?,
    val selectedOutputResolution: OutputResolution?,
    val selectedDuration: Duration?,
    val selectedGenerateMode: GenerateMode,
    val creditBalance: Int,
    val isGenerateButtonEnabled: Boolean,
    override val state: LoadState,
    val hasActiveSub: Boolean,
    val error: Throwable?,
) : UiState
