/*
 * Runs the view model's event collection while the fragment is at least STARTED; repeatOnLifecycle
 * cancels it when the fragment drops below STARTED and starts it again on the next start.
 */
package app.studio.hugging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.couple.HuggingMakerFragment
import kotlinx.coroutines.CoroutineScope

internal class FragmentStartedFlowLauncher(
    private val fragment: HuggingMakerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ToolFlowCollector(fragment))
    }
}
