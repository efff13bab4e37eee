package splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Runs onFinished once the animation has ended.
class AnimatorEndListener(private val onFinished: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onFinished()
    }
}
