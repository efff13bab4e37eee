/*
 * Collects the session editor flow in the view model's scope, passing each value to a
 * StateCollector given 24 and the view model.
 */
package app.studio.hugging

import app.generate.StateCollector
import kotlinx.coroutines.CoroutineScope

internal class LoadConfigCoroutine(
    private val viewModel: HuggingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localDataSource.sessionEditor.collect(StateCollector(24, viewModel))
    }
}
