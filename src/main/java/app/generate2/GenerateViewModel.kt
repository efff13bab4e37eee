/*
 * Backs the generation screen: it resolves the tool from the saved toolId, loads the generate
 * config once at construction, takes the first supported aspect ratio for output size and cost,
 * then mirrors session credits and subscription into uiState. Outcome and paywall events leave
 * through one shared flow.
 */
package app.generate2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.LoadState
import app.base.ViewModelBase
import app.generate.GenerateOutcome
import app.model.GenerateConfig
import app.preferences.UserSessionManager
import app.promptgen.GenerateConfigLoader
import app.promptgen.ToolRegistry
import app.model.OutputRatio
import app.startup.VideoGenerator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class GenerateViewModel internal constructor(
    val applicationContext: Context,
    private val localDataSource: UserSessionManager,
    internal val generateUseCase: VideoGenerator,
    exploreRepository: ToolRegistry,
    generateConfigRepository: GenerateConfigLoader,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {

    /**
     * Must be non-null by the time generate() runs, which force-unwraps both.
     */
    var inputUri: Uri? = null
    var outputRatio: OutputRatio? = null

    /**
     * Construction throws if toolId is missing from the saved state or findTool returns null.
     */
    val tool = exploreRepository.findTool (
        savedStateHandle.get<String>("toolId")!!
    )!!

    /**
     * With default settings there is no replay, so events emitted while nothing collects are lost.
     */
    val events = MutableSharedFlow<GenerateOutcome>()

    val eventFlow: SharedFlow<GenerateOutcome> = events.asSharedFlow()

    val uiState = MutableStateFlow(
        EffectUiState(
            cost = 0,
            creditBalance = 0,
            isGenerateEnabled = false,
            state = LoadState.Initial,
            hasActiveSub = false,
            error = null
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    var config: GenerateConfig? = null

    init {
        generateConfigRepository.loadGenerateConfig().apply {
            onSuccess {
                config = it
                // An empty list of supported ratios leaves outputRatio null, making cost 0 and
                // generate() throw.
                outputRatio = it.toolSingleImageToVideoConfig.supportedAspectRatios.firstOrNull()?.outputRatio
                uiState.update {
                    it.copy(
                        // the tool's output ratio: its size for the input image, its cost
                        cost = outputRatio?.cost ?: 0,
                        state = LoadState.Success
                    )
                }

                // Runs for the ViewModel's lifetime, copying each session update's credits and
                // subscription flag into the state.
                viewModelScope.launch {
                    localDataSource.getSessionEditor().collect { user ->
                        uiState.updateAndGet {
                            it.copy(creditBalance = user.membership.creditBalance, hasActiveSub = user.membership.hasActiveSub)
                        }
                    }
                }
            }

            // A failed config load leaves config and outputRatio null and moves the state to Error
            // with the cause.
            onFailure { error ->
                uiState.update {
                    it.copy(
                        isGenerateEnabled = false,
                        state = LoadState.Error,
                        error = error,
                    )
                }
            }
        }
    }
}
