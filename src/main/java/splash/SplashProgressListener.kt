package splash

import android.animation.ValueAnimator
import com.callevel.videogen.ui.splash.SplashFragment

// Animator update listeners chosen by kind. 3: the splash's progress bar follows the animated value.
class SplashProgressListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            3 -> {
                val fragment = target as SplashFragment
                if (fragment.view == null) return
                fragment.binding.progress.progress = animation.animatedValue as Int
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
