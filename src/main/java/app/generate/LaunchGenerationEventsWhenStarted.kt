/*
 * Collects generation events only while the fragment is at least started, restarting collection on
 * each start.
 */
package app.generate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.launchGenerationEventsWhenStarted() {
    // Suspends until the lifecycle is destroyed, cancelling the block when dropping below STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGenerationEvents()
    }
}
