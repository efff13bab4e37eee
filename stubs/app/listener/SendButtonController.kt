// Stand-in for the library controller that animates between a send button and an audio button
// (ViewClickDispatcher kind 4).
package app.listener

import android.animation.AnimatorSet

class SendButtonController {
    @JvmField
    val animatorSet = AnimatorSet()

    @JvmField
    val reverseAnimatorSet = AnimatorSet()

    fun stopPendingAnimations() {
        animatorSet.cancel()
        reverseAnimatorSet.cancel()
    }
}
