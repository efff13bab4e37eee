package app.generate

import app.paywall.PaywallPlacement
import com.callevel.videogen.ui.generate.GenerateFragment
import kotlinx.coroutines.delay

suspend fun appLaunchCoroutine(fragment: GenerateFragment) {
    // Short pause before showing the app launch paywall
    delay(300L)
    fragment.showPlacement(PaywallPlacement.AppLaunch)
}
