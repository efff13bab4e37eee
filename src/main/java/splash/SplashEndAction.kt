package splash

import androidx.navigation.fragment.findNavController
import app.main.flow.OnboardingRoute
import com.callevel.videogen.R
import com.callevel.videogen.ui.splash.SplashFragment

// Actions chosen by kind. 21: at the end of the splash animation, go where the start route leads:
// onboarding for a user who has not finished it, else the Generate tab.
class SplashEndAction(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> {
                val fragment = target as SplashFragment
                // The animation can end after the screen has gone.
                if (!fragment.isAdded) return
                val action = if (arg is OnboardingRoute) {
                    R.id.action_splashFragment_to_onboarding_graph
                } else {
                    R.id.action_splashFragment_to_generateFragment
                }
                fragment.findNavController().navigate(action)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
