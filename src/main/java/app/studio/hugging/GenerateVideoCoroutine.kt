/*
 * Combines the view model's images and sends them, with its tool, to the generate use case. The
 * outcome is emitted as an event, and the screen state is then set to Success whether or not
 * generation worked.
 */
package app.studio.hugging

import app.base.LoadState as ScreenState
import app.generate.GenerateResult
import app.generate.ModerationViolationError
import app.remote.ErrorCode
import app.remote.ApiException
import kotlinx.coroutines.CoroutineScope

internal class GenerateVideoCoroutine(
    private val viewModel: HuggingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val composite = HuggingViewModel.combineImages(viewModel)
        val r = viewModel.generateUseCase(composite, viewModel.tool)
        val result = r.fold(
            onSuccess = { GenerateResult(it.videoId) },
            onFailure = { e ->
                when {
                    // A moderation rejection gets its own event; any other failure becomes a
                    // failed GenerateResult holding the error.
                    e is ApiException && e.code == ErrorCode.MODERATION_VIOLATION -> ModerationViolationError(e)
                    else -> GenerateResult(false, e, null)
                }
            },
        )
        viewModel.eventChannel.emit(result)
        // Retries until compareAndSet wins, so a concurrent change to the UI state is kept in the
        // copy instead of being overwritten.
        while (true) {
            val uiState = viewModel.mutableUiState
            val prev = uiState.value
            if (uiState.compareAndSet(prev, prev.copy(state = ScreenState.Success))) break
        }
    }
}
