/*
 * Asks the main view model to emit its current state.
 */
package app.splash

import com.callevel.videogen.ui.splash.SplashFragment

internal suspend fun SplashFragment.initializeSplash() {
    mainViewModel.emitCurrentState()
}
