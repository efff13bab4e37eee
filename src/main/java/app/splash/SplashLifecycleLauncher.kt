/*
 * Collects splash state only while the fragment is resumed, restarting collection each time it
 * resumes.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.splash.SplashFragment

internal suspend fun SplashFragment.launchSplashState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectSplashState()
    }
}
