/*
 * Turns one chosen image and an optional prompt into a video request. The screen stores input
 * through setImageUri and setPrompt, then calls startGeneration. That call copies the image to a
 * file off the main thread and runs the video use case. The outcome goes out once through
 * eventFlow, while uiState only tracks loading.
 */
package app.img2vid

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.LoadState
import app.base.ViewModelBase
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generate.StateCollector
import app.model.GenerateMode
import app.model.GenerateParams
import app.preferences.UserSessionManager
import app.promptgen.ToolRegistry
import app.generation.GenerateVideoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AssistedImg2VidViewModel(
    exploreRepository: ToolRegistry,
    private val generateUseCase: GenerateVideoUseCase,
    private val localDataSource: UserSessionManager,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {

    var isRunning = false

    /**
     * Single source of screen state; only this module can write it, and the UI reads it through
     * uiState.
     */
    internal val uiStateFlow = MutableStateFlow(
        AssistedImg2VidUiState(
            data = AssistedImg2VidUiData(
                prompt = null,
                imageUri = null,
            ),
            creditBalance = 0,
            state = LoadState.Initial,
            hasActiveSub = false,
            error = null,
        )
    )

    val uiState = uiStateFlow.asStateFlow()

    /**
     * No replay and no buffer, so an event emitted while nothing collects, such as when the screen
     * is stopped, is dropped.
     */
    private val eventChannel = MutableSharedFlow<GenerateOutcome>()
    val eventFlow = eventChannel.asSharedFlow()

    init {
        // Throws IllegalStateException when the navigation arguments lack toolId, so the view
        // model cannot be built without it.
        val categoryId = checkNotNull(savedStateHandle.get<String>("toolId"))
        // The lookup result is not used.
        exploreRepository.findCategory(categoryId)
        viewModelScope.launch {
            localDataSource.sessionEditor
                .collect(StateCollector(22, this@AssistedImg2VidViewModel))
        }
    }

    fun startGeneration() {
        isRunning = false

        uiStateFlow.update { it.copy(state = LoadState.Loading) }

        viewModelScope.launch {
            val prompt = uiStateFlow.value.data.prompt
            // setImageUri must have stored a non-null Uri first, or this throws inside the
            // coroutine after state is already Loading.
            val imageUri = checkNotNull(uiStateFlow.value.data.imageUri)
            val imageFile: File = withContext(Dispatchers.IO) {
                copyImageToFile(context, imageUri)
            }

            val result = generateUseCase(
                GenerateParams(
                    prompt = prompt,
                    inputImageFile = imageFile,
                    generateMode = GenerateMode.IMAGE_TO_VIDEO,
                ),
            )

            val exception = result.exceptionOrNull()

            // Maps the Kotlin Result: success keeps only the videoId, and failure carries the
            // exception with no videoId.
            val serviceResult = if (exception == null) {
                GenerateResult(videoId = result.getOrThrow().videoId)
            } else {
                GenerateResult(false, exception, null)
            }

            // Set to Success on both branches; only the emitted event tells whether generation
            // worked.
            uiStateFlow.update { it.copy(state = LoadState.Success) }

            emitResult(serviceResult)
        }
    }

    fun emitResult(result: GenerateOutcome) {
        viewModelScope.launch { eventChannel.emit(result) }
    }

    fun setImageUri(uri: Uri?) {
        uiStateFlow.update { it.copy(data = it.data.copy(imageUri = uri)) }
    }

    fun setPrompt(prompt: String?) {
        // Blank text is stored as null, so "  " becomes null while " cat " is kept untrimmed.
        uiStateFlow.update { it.copy(data = it.data.copy(prompt = prompt?.takeIf { text -> text.isNotBlank() })) }
    }
}
