/*
 * Collects the fragment view model's uiState into a StateCollector while the view lifecycle is
 * started, restarting on each start. launch suspends until that lifecycle is destroyed.
 */
package studio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.generate.StateCollector

import com.callevel.videogen.ui.studio.StudioFragment

class StudioRepeatLauncher(
    private val fragment: StudioFragment
) {
    suspend fun launch() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collect(StateCollector(20, fragment))
        }
    }
}
