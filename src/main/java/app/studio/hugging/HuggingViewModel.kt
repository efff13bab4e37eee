/*
 * Holds the state of a screen where two images are chosen for a dual-image tool. At creation it
 * finds the tool by the saved "toolId" and loads the generate config. On success it publishes the
 * cost with Success and starts session collection; on failure it publishes Error. The UI reads
 * uiStateFlow and eventFlow, sets both image URIs and then calls updateGenerateEnabled, while
 * combineImages joins the two images side by side and writes the result to a file.
 */
package app.studio.hugging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.graphics.createBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.LoadState as ScreenState
import app.base.ViewModelBase
import app.model.OutputRatio
import app.model.GenerateConfig
import app.model.Tool
import app.preferences.UserSessionManager
import app.promptgen.GenerateConfigLoader
import app.promptgen.ToolRegistry
import app.startup.VideoGenerator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HuggingViewModel internal constructor(
    val appContext: Context,
    val localDataSource: UserSessionManager,
    internal val generateUseCase: VideoGenerator,
    exploreRepository: ToolRegistry,
    generateConfigRepository: GenerateConfigLoader,
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {

    /**
     * Both non-null assertions make construction throw if the saved state lacks "toolId" or the
     * registry finds no tool for it.
     */
    val tool: Tool = exploreRepository.findTool(savedStateHandle.get<String>("toolId")!!)!!

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit waits for current
     * collectors, and an event sent while nothing collects is dropped.
     */
    val eventChannel: MutableSharedFlow<Any> =
        MutableSharedFlow()
    val eventFlow: SharedFlow<Any> =
        eventChannel.asSharedFlow()

    val mutableUiState: MutableStateFlow<HuggingUiState> =
        MutableStateFlow(
            HuggingUiState(),
        )
    val uiStateFlow: StateFlow<HuggingUiState> =
        mutableUiState.asStateFlow()

    var firstImageUri: Uri? = null
    var secondImageUri: Uri? = null

    /**
     * Set only by a successful load; after a failure it stays null, so cropRatios is null and
     * combineSideBySide uses its fallback size.
     */
    private var config: GenerateConfig? = null

    init {
        val r = generateConfigRepository.loadGenerateConfig()
        r.onSuccess { loadedConfig ->
            config = loadedConfig
            // Reads the current state and retries until its copy replaces exactly that value, so a
            // concurrent update is not overwritten; cost comes from the first supported aspect
            // ratio, or 0 if there is none.
            while (true) {
                val state = mutableUiState
                val s = state.value
                if (state.compareAndSet(
                        s,
                        s.copy(
                            cost = (config?.toolDualImageToVideoConfig?.supportedAspectRatios
                                ?.firstOrNull()?.outputRatio?.cost ?: 0),
                            state = ScreenState.Success,
                        )
                    )
                ) break
            }
            viewModelScope.launch(block = LoadConfigCoroutine(this))
        }
        // On failure, session collection is never launched, and generation is forced off.
        r.onFailure { e ->
            val state = mutableUiState
            while (true) {
                val s = state.value
                if (state.compareAndSet(
                        s,
                        s.copy(
                            isGenerateEnabled = false,
                            error = e,
                            state = ScreenState.Error,
                        )
                    )
                ) break
            }
        }
    }

    // The crop ratios of the dual-image tools.
    val cropRatios: List<OutputRatio>?
        get() {
            // Null when the config or its dual-image section is missing; otherwise one ratio per
            // supported aspect ratio, in the same order.
            val items = config?.toolDualImageToVideoConfig?.supportedAspectRatios ?: return null
            return items.map { item -> item.outputRatio }
        }

    private suspend fun decodeScaledBitmap(
        context: Context,
        uri: Uri,
        width: Int,
        height: Int,
    ): Bitmap {
        // Decoding runs on the IO dispatcher while the caller suspends.
        return withContext(
            Dispatchers.IO,
            DecodeBitmapCoroutine(
                context,
                uri,
                width,
                height
            )
        )
    }

    // Draws both images next to each other on one bitmap twice as wide as a single image.
    private suspend fun combineSideBySide(firstUri: Uri, secondUri: Uri): Bitmap {
        val first = config?.toolDualImageToVideoConfig?.supportedAspectRatios?.firstOrNull()?.outputRatio
        // With no supported ratio, the size falls back to 640 by 720, so the result is 1280 by 720
        // and the second image is drawn from x = 640.
        val w = first?.width ?: 640
        val h = first?.height ?: 720
        val img1 = decodeScaledBitmap(appContext, firstUri, w, h)
        val img2 = decodeScaledBitmap(appContext, secondUri, w, h)
        val result = createBitmap(w * 2, h)
        Canvas(result).apply {
            drawBitmap(img1, 0f, 0f, null)
            drawBitmap(img2, w.toFloat(), 0f, null)
        }
        return result
    }

    fun updateGenerateEnabled() {
        // Setting the URI properties leaves the state untouched, so callers must call this after
        // each change; generation is enabled only while both URIs are set.
        val enabled = firstImageUri != null && secondImageUri != null
        while (true) {
            val s = mutableUiState
            val state = s.value
            if (s.compareAndSet(
                    state,
                    state.copy(isGenerateEnabled = enabled)
                )
            ) break
        }
    }

    companion object {
        // Combines both selected images and writes the result to a file off the main thread.
        internal suspend fun combineImages(viewModel: HuggingViewModel): File {
            // Both URIs must be set, or the assertions throw before any decoding; the composite is
            // then written on the IO dispatcher.
            val composite = viewModel.combineSideBySide(
                viewModel.firstImageUri!!,
                viewModel.secondImageUri!!
            )
            return withContext(
                Dispatchers.IO,
                CombineWriteCoroutine(
                    viewModel,
                    composite
                )
            )
        }
    }
}
