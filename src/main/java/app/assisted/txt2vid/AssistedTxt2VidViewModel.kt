/*
 * Holds the assisted text-to-video screen's state and starts generation. The tool comes from the
 * saved "toolId" argument. randomizePrompt loads one of the tool's prompts into uiState,
 * onPromptEdited rewrites placeholders in it, and generate strips the placeholder markers before
 * calling the use case. Outcomes and paywall requests leave as one-off events through the shared
 * flow, while uiState carries the lasting state the screen renders.
 */
package app.assisted.txt2vid

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.LoadState
import app.base.ViewModelBase
import app.generate.GenerateOutcome
import app.generate.GenerateResult
import app.generation.GenerateVideoUseCase
import app.generate.StateCollector
import app.model.GenerateMode
import app.model.GenerateParams
import app.model.Tool
import app.preferences.UserSessionManager
import app.promptgen.ToolRegistry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

@HiltViewModel
class AssistedTxt2VidViewModel @Inject constructor(
	exploreRepository: ToolRegistry,
	private val generateUseCase: GenerateVideoUseCase,
	private val localDataSource: UserSessionManager,
	savedStateHandle: SavedStateHandle,
) : ViewModelBase() {
	/**
	 * Exposed as mutable so screen listeners can update it directly; it starts with no prompt and
	 * no error.
	 */
	val uiState = MutableStateFlow(
		AssistedGenerateUiState(
			data = null,
			creditBalance = 0,
			state = LoadState.Initial,
			hasActiveSub = false,
			error = null
		)
	)
	val uiStateFlow = uiState.asStateFlow()

	/**
	 * Has no replay, so an event emitted while nothing collects is never delivered later.
	 */
	private val eventChannel = MutableSharedFlow<GenerateOutcome>()
	val events = eventChannel.asSharedFlow()

	/**
	 * Requires a "toolId" entry in saved state; the lookup itself may yield null.
	 */
	val toolInfo: Tool? = exploreRepository.findTool(savedStateHandle["toolId"]!!)

	var selectedIndex = 0
	var awaitingCredits = false

	init {
		viewModelScope.launch {
			localDataSource.sessionEditor.collect(StateCollector(23, this@AssistedTxt2VidViewModel))
		}
	}

	fun generate() {
		awaitingCredits = false
		uiState.update { it.copy(state = LoadState.Loading) }
		// Requires a prompt to be loaded first, as randomizePrompt does.
		var promptToSend = uiState.value.data?.prompt!!
		// Placeholders look like %1<text>; only the text inside the brackets is sent.
		val regex = Regex("%\\d+<([^>]+)>")
		// Example: "A %1<red> car on %2<____>" is sent as "A red car on ____".
		promptToSend = regex.replace(promptToSend) { matchResult ->
			matchResult.groupValues[1]
		}

		val params = GenerateParams(
			prompt = promptToSend,
			inputImageFile = null,
			generateMode = GenerateMode.TEXT_TO_VIDEO
		)
		viewModelScope.launch {
			val result = generateUseCase(params).fold(
				onSuccess = {
					GenerateResult(videoId = it.videoId)
				},
				onFailure = {
					GenerateResult(false, it, null)
				}
			)
			// Success is set for either outcome, which ends loading; the outcome itself goes out
			// as an event.
			uiState.update { it.copy(state = LoadState.Success) }
			handleResult(result)
		}
	}

	fun randomizePrompt() {
		toolInfo?.let { tool ->
			selectedIndex = Random.nextInt(tool.prompts.size)
			val randomPrompt = tool.prompts[selectedIndex]
			uiState.update {
				it.copy(
					state = LoadState.Success,
					data = AssistedGenerateUiData(randomPrompt)
				)
			}
		} ?: uiState.update {
			it.copy(
				state = LoadState.Error,
				error = NullPointerException("Category is null")
			)
		}
	}

	// The edit sheet's text replaces the content of placeholder %order<...>; an empty text puts back
	// the blank ____.
	fun onPromptEdited(bundle: Bundle) {
		val order = bundle.getInt("editedPromptOrder")
		// Angle brackets are removed and the text is trimmed, so " <dog> " becomes "dog" and
		// cannot close the placeholder early.
		val edited = bundle.getString("editedPrompt").orEmpty().replace("<", "").replace(">", "").trim()
		// Only the placeholder with this order number changes, and nothing changes while no prompt
		// is loaded; order 2 with "beach" turns "%2<____>" into "%2<beach>".
		uiState.update { state ->
			state.copy(data = state.data?.let { data ->
				AssistedGenerateUiData(
					Regex("%$order<[^>]*>").replace(data.prompt) { "%$order<${edited.ifEmpty { "____" }}>" }
				)
			})
		}
	}

	/**
	 * Launches its own coroutine so non-suspending callers such as click listeners can emit
	 * events.
	 */
	fun handleResult(result: GenerateOutcome) {
		viewModelScope.launch {
			eventChannel.emit(result)
		}
	}
}
