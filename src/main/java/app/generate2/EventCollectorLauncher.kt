/*
 * Collects the view model's one-off event flow with the outcome-handling collector (kind 1), and
 * only while the fragment is at least STARTED. repeatOnLifecycle cancels collection on stop and
 * restarts it on the next start.
 */
package app.generate2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlinx.coroutines.CoroutineScope

class EventCollectorLauncher(
    val fragment: EffectMakerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val events = fragment.viewModel.eventFlow
            val collector = EffectMakerFlowCollector(fragment, 1)
            events.collect(collector)
        }
    }
}
