/*
 * Keeps the generate screen's form state and runs generations. At construction it loads the
 * generate config, applies a mode from it, starts collecting session changes and loads the explore
 * page. Mode changes, ratio picks and prompt edits replace the immutable GenerateUiState in
 * _uiState, and each prompt or mode change ends in updateGenerateEnabled. Outcomes leave through
 * generateEvents and prompt texts through promptEvents, shared flows with no replay, so values
 * emitted while nothing collects are lost. modelForMode and changeMode dereference config with !!,
 * so mode and ratio changes throw if the config failed to load.
 */
package app.generate

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.LoadState
import app.base.ViewModelBase
import app.preferences.UserSessionManager
import app.model.GenerateConfig
import app.model.GenerateMode
import app.model.GenerateParams
import app.model.ToolConfig
import app.model.Video
import app.promptgen.GenerateConfigLoader
import app.promptgen.GenerateRepository
import app.generation.GenerateVideoUseCase
import app.remote.ApiException
import app.remote.ErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class GenerateViewModel(
    val repository: GenerateRepository,
    val generateUseCase: GenerateVideoUseCase,
    val localDataSource: UserSessionManager,
    configRepository: GenerateConfigLoader,
    val context: Context
) : ViewModelBase() {

    /**
     * Carries paywall requests, generation results and moderation errors to the screen.
     */
    private val _events = MutableSharedFlow<GenerateOutcome>()
    val generateEvents = _events.asSharedFlow()

    val mutableSideEffects = MutableSharedFlow<GenerateOutcome?>()

    /**
     * Starts with every feature off, nothing selected and the button disabled until applyMode
     * fills it from the config.
     */
    val _uiState = MutableStateFlow(GenerateUiState(
        isMultipleGenerateModeEnabled = false,
        isTextToVideoEnabled = false,
        isImageToVideoEnabled = false,
        isDurationEnabled = false,
        isOutputResolutionEnabled = false,
        isOutputRatioEnabled = false,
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

    /**
     * Only videos, state and error of this flow are used; its hasActiveSub is replaced in
     * exploreUiState.
     */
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

    /**
     * Set by the click listener when the generate button opened a paywall for lack of credits;
     * reset whenever the button turns disabled.
     */
    var isWaitingForPaywallResult = false

    // set when an explore item opens in the result screen; read when the screen comes back
    var isPromptValid = false

    init {
        // The config loads synchronously; on failure config stays null and the state shows the
        // error.
        val result = configRepository.loadGenerateConfig()
        if (result.isSuccess) {
            config = result.getOrThrow()
            // Text-to-video wins when the config offers both modes.
            val mode = if (config!!.hasFeatureTextToVideo) GenerateMode.TEXT_TO_VIDEO else GenerateMode.IMAGE_TO_VIDEO
            viewModelScope.launch { applyMode(mode, config!!) }
        }
        result.exceptionOrNull()?.let { error ->
            _uiState.update {
                it.copy(state = LoadState.Error, error = error)
            }
        }
        // Session changes are passed to a StateCollector with index 0 for as long as
        // viewModelScope lives.
        viewModelScope.launch { localDataSource.sessionEditor.collect(StateCollector(0, this@GenerateViewModel)) }
        // The explore page loads in its own coroutine whether or not the config loaded.
        viewModelScope.launch { loadExplore() }
    }

    /**
     * Any mode other than the two video modes throws, and so does a call before the config has
     * loaded.
     */
    fun modelForMode(mode: GenerateMode): ToolConfig = when (mode) {
        GenerateMode.TEXT_TO_VIDEO -> config!!.textToVideoConfig
        GenerateMode.IMAGE_TO_VIDEO -> config!!.imageToVideoConfig
        else -> throw Exception("Unknown generate mode")
    }

    fun changeMode(newMode: GenerateMode) {
        applyMode(newMode, config!!)
    }

    fun selectAspectRatio(outputRatioName: String) {
        val mode = _uiState.value.selectedGenerateMode

        // The name must be one of the offered ratios, otherwise !! throws.
        val selectedRatio = _uiState.value.availableOutputRatios.firstOrNull { it.name == outputRatioName }!!

        val modelCfg = modelForMode(mode)
        val currentResolution = _uiState.value.selectedOutputResolution
        val currentDuration = _uiState.value.selectedDuration
        val option = requireNotNull(modelCfg.supportedAspectRatios.firstOrNull { it.outputRatio.name == selectedRatio.name })

        // The current resolution is kept when the new ratio supports it, else the ratio's first
        // one is taken; the duration follows the same rule under that resolution, and first()
        // throws on an empty list.
        val nextRes = option.supportedOutputResolutions.firstOrNull {
            it.outputResolution.name == currentResolution?.name
        } ?: option.supportedOutputResolutions.first()

        val nextDur = nextRes.supportedDurations.firstOrNull {
            it.duration.name == currentDuration?.name
        } ?: nextRes.supportedDurations.first()

        // This leaves the button state alone, since readiness depends only on mode, prompt and
        // image.
        _uiState.update {
            it.copy(
                selectedOutputRatio = option.outputRatio,
                availableDurations = nextRes.supportedDurations.map { it.duration },
                availableOutputResolutions = option.supportedOutputResolutions.map { it.outputResolution },
                selectedOutputResolution = nextRes.outputResolution,
                selectedDuration = nextDur.duration
            )
        }
    }

    fun sendEvent(event: GenerateOutcome) {
        // Emits in a new coroutine so callers need not suspend.
        viewModelScope.launch { _events.emit(event) }
    }

    /** Runs a generation with the current prompt, input image and selections. */
    suspend fun generate() {
        // Selections are read once before loading starts, so changes made during the request do
        // not affect it.
        val state = _uiState.value
        _uiState.update { it.copy(state = LoadState.Loading) }
        // runCatching covers both the image copy and the use case, so a failing copy is also
        // reported as a failed GenerateResult.
        val result = runCatching {
            // The image is only sent in image-to-video mode, and a blank prompt is sent as null.
            val imageUri = mediaInputUri.takeIf { state.selectedGenerateMode == GenerateMode.IMAGE_TO_VIDEO }
            generateUseCase(GenerateParams(
                prompt = promptText?.takeIf { it.isNotBlank() },
                inputImageFile = imageUri?.let { copyInputImage(it) },
                generateMode = state.selectedGenerateMode,
                outputRatio = state.selectedOutputRatio,
                duration = state.selectedDuration,
                outputResolution = state.selectedOutputResolution
            )).getOrThrow()
        }
        // The state becomes Success even when the generation failed; the outcome itself travels in
        // the event.
        _uiState.update { it.copy(state = LoadState.Success) }
        // Moderation rejections get their own outcome; any other failure becomes a GenerateResult
        // carrying the error.
        sendEvent(result.fold(
            onSuccess = { GenerateResult(it.videoId) },
            onFailure = {
                if (it is ApiException && it.code == ErrorCode.MODERATION_VIOLATION) ModerationViolationError(it)
                else GenerateResult(false, it, null)
            }
        ))
    }

    // The image is uploaded as a file, so the picked content is copied to the cache first.
    private suspend fun copyInputImage(uri: Uri): File = withContext(Dispatchers.IO) {
        // Each call overwrites the same cache file; a null stream from openInputStream makes !!
        // throw, which generate reports as a failure.
        File(context.cacheDir, "generate_input_image").also { file ->
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
    }

    /** Hands a prompt to the screen so it shows up in the prompt field. */
    suspend fun emitPrompt(prompt: String) {
        _promptEvents.emit(prompt)
    }

    fun setPrompt(prompt: String?) {
        promptText = prompt
        updateGenerateEnabled()
    }

    /** Adds a preset to the end of the prompt, comma separated. */
    fun appendToPrompt(part: String) {
        // Blank text is dropped, so appending "neon" to null or "  " gives "neon", and to "a cat"
        // gives "a cat, neon".
        val prompt = listOfNotNull(promptText?.trim()?.takeIf { it.isNotEmpty() }, part).joinToString(", ")
        setPrompt(prompt)
        viewModelScope.launch { emitPrompt(prompt) }
    }

    /** Takes a preset out of the prompt together with its separating comma. */
    fun removeFromPrompt(part: String) {
        // Every piece equal to part is removed, duplicates included: "a cat, neon, neon" minus
        // "neon" gives "a cat". A null prompt returns unchanged.
        val prompt = promptText?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() && it != part }?.joinToString(", ") ?: return
        setPrompt(prompt)
        viewModelScope.launch { emitPrompt(prompt) }
    }

    /** Puts an explore video's prompt and ratio into the form, in text-to-video mode. */
    fun selectVideo(video: Video) {
        // The mode switches only if the config offers text-to-video; otherwise the prompt goes
        // into the current mode.
        if (config?.hasFeatureTextToVideo == true && _uiState.value.selectedGenerateMode != GenerateMode.TEXT_TO_VIDEO) {
            changeMode(GenerateMode.TEXT_TO_VIDEO)
        }
        setPrompt(video.prompt)
        // The ratio is matched by its API value among the ratios of the mode now set; with no
        // match the current ratio stays.
        _uiState.value.availableOutputRatios.firstOrNull { it.apiEnumValue == video.aspectRatio?.apiEnumValue }
            ?.let { selectAspectRatio(it.name) }
    }

    suspend fun loadExplore() {
        // A failed load keeps the previous videos and only sets the error state.
        _exploreUiState.update { it.copy(state = LoadState.Loading) }
        repository.getExplorePage().fold(
            onSuccess = { videos -> _exploreUiState.update { it.copy(videos = videos, state = LoadState.Success) } },
            onFailure = { error -> _exploreUiState.update { it.copy(state = LoadState.Error, error = error) } }
        )
    }

    /**
     * remoteConfig drives only the feature flags; the ratio, resolution and duration options come
     * from modelForMode, which reads the stored config.
     */
    fun applyMode(mode: GenerateMode, remoteConfig: GenerateConfig) {
        val stateOld = _uiState.value
        val modelCfg = modelForMode(mode)
        // keep the previous selections where the new mode offers them
        val nextRatio = modelCfg.supportedAspectRatios.firstOrNull {
            it.outputRatio.name == stateOld.selectedOutputRatio?.name
        } ?: modelCfg.supportedAspectRatios.firstOrNull()
        // Every step uses firstOrNull, so a mode with no ratios leaves all selections null and
        // their lists empty instead of throwing.
        val nextRes = nextRatio?.supportedOutputResolutions?.firstOrNull {
            it.outputResolution.name == stateOld.selectedOutputResolution?.name
        } ?: nextRatio?.supportedOutputResolutions?.firstOrNull()
        val nextDur = nextRes?.supportedDurations?.firstOrNull {
            it.duration.name == stateOld.selectedDuration?.name
        } ?: nextRes?.supportedDurations?.firstOrNull()

        _uiState.update {
            it.copy(
                isMultipleGenerateModeEnabled = remoteConfig.hasFeatureTextToVideo && remoteConfig.hasFeatureImageToVideo,
                isTextToVideoEnabled = remoteConfig.hasFeatureTextToVideo,
                isImageToVideoEnabled = remoteConfig.hasFeatureImageToVideo,
                isDurationEnabled = modelCfg.hasFeatureDuration,
                isOutputResolutionEnabled = modelCfg.hasFeatureOutputResolution,
                isOutputRatioEnabled = modelCfg.hasFeatureAspectRatio,
                availableDurations = nextRes?.supportedDurations.orEmpty().map { it.duration },
                availableOutputResolutions = nextRatio?.supportedOutputResolutions.orEmpty().map { it.outputResolution },
                availableOutputRatios = modelCfg.supportedAspectRatios.map { it.outputRatio },
                selectedOutputRatio = nextRatio?.outputRatio,
                selectedOutputResolution = nextRes?.outputResolution,
                selectedDuration = nextDur?.duration,
                selectedGenerateMode = mode
            )
        }
        updateGenerateEnabled()
    }

    fun updateGenerateEnabled() {
        val mode = _uiState.value.selectedGenerateMode
        // The length check counts spaces: " ab" passes, "ab" does not.
        val isTextReady = mode == GenerateMode.TEXT_TO_VIDEO &&
                !promptText.isNullOrBlank() && promptText!!.length >= 3
        // Image mode needs only a picked image; the prompt is optional there.
        val isImageReady = mode == GenerateMode.IMAGE_TO_VIDEO && mediaInputUri != null
        val isEnabled = isTextReady || isImageReady
        // drop a pending paywall return once generating is no longer possible
        isWaitingForPaywallResult = isWaitingForPaywallResult && isEnabled
        _uiState.update { state ->
            state.copy(isGenerateButtonEnabled = isEnabled)
        }
    }
}
