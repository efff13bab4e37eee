/*
 * repeatOnLifecycle collects only while the activity is at least STARTED. It cancels collection
 * when the activity drops below that, restarts it on return, and suspends until the activity is
 * destroyed, so the calling coroutine stays busy that whole time.
 */
package app.main.flow

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.model.ResultStatus
import com.callevel.videogen.ui.main.MainActivity

// Keeps the progress card in step with the generation that MainViewModel polls.
internal suspend fun observeAppState(activity: MainActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.stateFlowHolder.collect { state ->
            val binding = activity.binding
            // Only SUCCEEDED and FAILED count as finished. NONE and every other status keep the
            // indicator visible and the status hidden.
            val finished = state.status == ResultStatus.SUCCEEDED || state.status == ResultStatus.FAILED
            // Passing null asks the activity about the card without any destination, unlike
            // MainDestinationListener, which passes the new destination.
            binding.card.isVisible = activity.shouldShowBottomBar(null)
            binding.title.text = activity.getString(state.status.labelRes)
            binding.status.isVisible = finished
            binding.indicator.isVisible = !finished
            // NONE also clears the animation, even though the indicator stays visible in that
            // state.
            if (finished || state.status == ResultStatus.NONE) {
                binding.indicator.clearAnimation()
            } else if (binding.indicator.animation == null) {
                // Fades between 40% and full opacity over 800 ms in each direction, reversing
                // until it is cleared.
                binding.indicator.startAnimation(AlphaAnimation(0.4f, 1f).apply {
                    duration = 800
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                    setAnimationListener(ProgressAnimationListener(0, activity))
                })
            }
        }
    }
}
