/*
 * Collects page events only while the fragment is started, and restarts collection each time it
 * starts again.
 */
package survey

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SurveyPagesFragment.repeatOnStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSurveyPages()
    }
}
