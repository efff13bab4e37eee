/*
 * Collects explore state only while the fragment is resumed, restarting collection on each resume.
 */
package app.generate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.generate.GenerateFragment

internal suspend fun GenerateFragment.launchExploreWhenResumed() {
    // Suspends until the lifecycle is destroyed, cancelling the block when leaving RESUMED.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectExploreStateFlow()
    }
}
