/*
 * Collects uiState with the state-rendering collector (kind 0) while the fragment is at least
 * STARTED. Collection stops on stop and restarts from the current state on start.
 */
package app.generate2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.effect.EffectMakerFragment
import kotlinx.coroutines.CoroutineScope

class OutputCollectorLauncher(
    val fragment: EffectMakerFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collect(EffectMakerFlowCollector(fragment, 0))
        }
    }
}
