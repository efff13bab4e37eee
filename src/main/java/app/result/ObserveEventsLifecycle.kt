/*
 * Forwards the view model's one-off events to ResultEventCollector, restarting collection each
 * time the fragment re-enters STARTED.
 */
package app.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.result.ResultFragment

internal suspend fun ResultFragment.observeEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.eventFlow.collect(ResultEventCollector(this@observeEvents))
    }
}
