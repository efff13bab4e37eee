/*
 * Renders each view model UI state through ResultStateCollector, collecting only while the
 * fragment is STARTED and restarting on each start.
 */
package app.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.result.ResultFragment

internal suspend fun ResultFragment.observeUiState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiStateFlow.collect(ResultStateCollector(this@observeUiState))
    }
}
