/*
 * Passes the fragment's view-model events to an EventCollector; collection restarts on each
 * STARTED, stops below it, and collectEvents suspends until destruction.
 */
package app.img2vid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.studio.assisted.img2vid.AssistedImg2VidGenerateFragment

class FragmentLifecycleCollector(private val fragment: AssistedImg2VidGenerateFragment) {
    suspend fun collectEvents() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.eventFlow.collect(EventCollector(fragment, 1))
        }
    }
}
