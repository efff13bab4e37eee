/*
 * Emits a Paywall on the view model's event flow; the launching coroutine suspends until current
 * collectors have received it.
 */
package app.studio.hugging

import app.generate.Paywall
import kotlinx.coroutines.CoroutineScope

internal class SendEventCoroutine(
    private val viewModel: HuggingViewModel,
    private val paywall: Paywall,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(paywall)
    }
}
