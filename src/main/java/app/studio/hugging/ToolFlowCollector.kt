/*
 * Collects the view model's events and hands each one to a HuggingMakerUiUpdater;
 * FragmentStartedFlowLauncher runs this only while the fragment is STARTED.
 */
package app.studio.hugging

import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.CoroutineScope

internal class ToolFlowCollector(
    private val fragment: HuggingMakerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.eventFlow.collect(HuggingMakerUiUpdater(fragment, 1))
    }
}
