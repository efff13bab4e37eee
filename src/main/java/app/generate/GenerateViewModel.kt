package app.generate

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.LoadState
import app.base.ViewModelBase
import app.data.LocalDataSource
import app.model.GenerateConfig
import app.model.GenerateMode
import app.model.ToolConfig
import app.promptgen.GenerateConfigLoader
import app.promptgen.PromptRepository
import app.usecase.GenerateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GenerateViewModel(
    val repository: PromptRepository,
    val generateUseCase: GenerateUseCase,
    val localDataSource: LocalDataSource,
    configRepository: GenerateConfigLoader,
    val context: Context
) : ViewModelBase() {

    private val _events = MutableSharedFlow<GenerateSingleLiveEvent>()
    val events = _events.asSharedFlow()

    private val _uiState = MutableStateFlow(GenerateUiState(
        isImageToVideoEnabled = false,
        isTextToVideoEnabled = false,
        isModeSelectorVisible = false,
        isNegativePromptEnabled = false,
        isSoundEnabled = false,
        isEnhancePromptEnabled = false,
        availableDurations = emptyList(),
        availableOutputResolutions = emptyList(),
        availableOutputRatios = emptyList(),
        selectedOutputRatio = null,
        selectedOutputResolution = null,
        selectedDuration = null,
        selectedGenerateMode = GenerateMode.DEFAULT,
        creditBalance = 0,
        isGenerateButtonEnabled = false,
        state = LoadState.Initial,
        hasActiveSub = false,
        error = null
    ))
    val uiState = _uiState.asStateFlow()

    private val _exploreUiState = MutableStateFlow(ExploreUiState(
        videos = emptyList(),
        state = LoadState.Initial,
        hasActiveSub = false,
        error = null
    ))

    // the explore state takes the subscription status from the generate state
    val exploreUiState = combine(_exploreUiState, _uiState) { explore, generate ->
        ExploreUiState(explore.videos, explore.state, generate.hasActiveSub, explore.error)
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ExploreUiState(
            videos = emptyList(),
            state = LoadState.Initial,
            hasActiveSub = false,
            error = null
        )
    )

    private val _promptEvents = MutableSharedFlow<String>()
    val promptEvents = _promptEvents.asSharedFlow()

    var isGenerating = false
    var progress = 0f

    var promptText: String? = null
    var mediaInputUri: Uri? = null

    private var config: GenerateConfig? = null

    var isWaitingForPaywallResult = false

    init {
        val result = configRepository.loadGenerateConfig()
        if (result.isSuccess) {
            config = result.getOrThrow()
            viewModelScope.launch { applyMode(_uiState.value.selectedGenerateMode, config!!) }
        }
        result.exceptionOrNull()?.let { error ->
            _uiState.update {
                it.copy(state = LoadState.Error, error = error)
            }
        }
    }

    fun modelForMode(mode: GenerateMode): ToolConfig = when (mode) {
        GenerateMode.TEXT_TO_VIDEO -> config!!.textToVideo
        GenerateMode.IMAGE_TO_VIDEO -> config!!.imageToVideo
        else -> throw Exception("Unknown generate mode")
    }

    fun changeMode(newMode: GenerateMode) {
        applyMode(newMode, config!!)
    }

    fun selectAspectRatio(outputRatioName: String) {
        val mode = _uiState.value.selectedGenerateMode

        val selectedRatio = _uiState.value.availableOutputRatios.firstOrNull { it.name == outputRatioName }!!

        val modelCfg = modelForMode(mode)
        val currentResolution = _uiState.value.selectedOutputResolution
        val currentDuration = _uiState.value.selectedDuration
        val option = requireNotNull(modelCfg.ratioOptions.firstOrNull { it.aspectRatio.name == selectedRatio.name })

        val nextRes = option.resolutions.firstOrNull {
            it.resolution.name == currentResolution?.name
        } ?: option.resolutions.first()

        val nextDur = nextRes.durations.firstOrNull {
            it.duration.name == currentDuration?.name
        } ?: nextRes.durations.first()

        _uiState.update {
            it.copy(
                selectedOutputRatio = option.aspectRatio,
                availableDurations = nextRes.durations.map { it.duration },
                availableOutputResolutions = option.resolutions.map { it.resolution },
                selectedOutputResolution = nextRes.resolution,
                selectedDuration = nextDur.duration
            )
        }
    }

    fun sendEvent(event: GenerateSingleLiveEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    /** Runs a generation with the current prompt, input image and selections. */
    suspend fun generate() {
        generateUseCase(_uiState.value, promptText, mediaInputUri)
    }

    /** Hands a prompt to the screen so it shows up in the prompt field. */
    suspend fun emitPrompt(prompt: String) {
        _promptEvents.emit(prompt)
    }

    fun setPrompt(prompt: String?) {
        promptText = prompt
        updateGenerateEnabled()
    }

    fun applyMode(mode: GenerateMode, remoteConfig: GenerateConfig) {
        val stateOld = _uiState.value
        val modelCfg = modelForMode(mode)
        // keep the previous selections where the new mode offers them
        val nextRatio = modelCfg.ratioOptions.firstOrNull {
            it.aspectRatio.name == stateOld.selectedOutputRatio?.name
        } ?: modelCfg.ratioOptions.first()
        val nextRes = nextRatio.resolutions.firstOrNull {
            it.resolution.name == stateOld.selectedOutputResolution?.name
        } ?: nextRatio.resolutions.first()
        val nextDur = nextRes.durations.firstOrNull {
            it.duration.name == stateOld.selectedDuration?.name
        } ?: nextRes.durations.first()

        _uiState.update {
            it.copy(
                isImageToVideoEnabled = remoteConfig.isImageToVideoEnabled,
                isTextToVideoEnabled = remoteConfig.isTextToVideoEnabled,
                isModeSelectorVisible = remoteConfig.isImageToVideoEnabled,
                isNegativePromptEnabled = modelCfg.isNegativePromptEnabled,
                isSoundEnabled = modelCfg.isSoundEnabled,
                isEnhancePromptEnabled = modelCfg.isEnhancePromptEnabled,
                availableDurations = nextRes.durations.map { it.duration },
                availableOutputResolutions = nextRatio.resolutions.map { it.resolution },
                availableOutputRatios = modelCfg.ratioOptions.map { it.aspectRatio },
                selectedOutputRatio = nextRatio.aspectRatio,
                selectedOutputResolution = nextRes.resolution,
                selectedDuration = nextDur.duration,
                selectedGenerateMode = mode
            )
        }
    }

    fun updateGenerateEnabled() {
        val mode = _uiState.value.selectedGenerateMode
        val isTextReady = mode == GenerateMode.TEXT_TO_VIDEO &&
                !promptText.isNullOrBlank() && promptText!!.length >= 3
        val isImageReady = mode == GenerateMode.IMAGE_TO_VIDEO && mediaInputUri != null
        val isEnabled = isTextReady || isImageReady
        // drop a pending paywall return once generating is no longer possible
        isWaitingForPaywallResult = isWaitingForPaywallResult && isEnabled
        _uiState.update { state ->
            state.copy(isGenerateButtonEnabled = isEnabled)
        }
    }
}
