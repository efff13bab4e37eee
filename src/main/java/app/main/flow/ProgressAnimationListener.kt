/*
 * Drives the status text and indicator colour of a generation progress view from the animation's
 * repeat callbacks. It reads the latest WorkProgress from the main view model's stateFlowHolder.
 * The activity branch and the fragment branch run the same logic against different bindings and
 * colour lookups. The start and end callbacks do nothing.
 */
package app.main.flow

import android.view.animation.Animation
import app.model.ResultStatus
import app.events.ResourceResolver
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.callevel.videogen.R
import com.callevel.videogen.ui.main.MainActivity
import com.callevel.videogen.ui.progress.ProgressFragment

// On every second repeat, refreshes the progress text and indicator colour of the target
// (kind 0: MainActivity, otherwise ProgressFragment).
internal class ProgressAnimationListener(val kind: Int, val target: Any) : Animation.AnimationListener {
    /**
     * Counts repeats over the listener's lifetime, and only even counts update the view, so
     * repeats 2, 4 and 6 refresh while 1, 3 and 5 do not.
     */
    var repeatCount = 0
    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {
                val activity = target
                // The count is incremented before the null check, so a repeat with a null
                // animation still advances it.
                repeatCount++
                if (animation != null && repeatCount % 2 == 0) {
                    val workProgress = (activity as MainActivity).viewModel().stateFlowHolder.value
                    val resultStatus = workProgress.status
                    val progress = workProgress.progress
                    var text = activity.getString(R.string.generation_progress_default)
                    val shownText = activity.binding.title.text
                    // Text choice works as follows. RUNNING with progress 42 shows the percent
                    // string filled with 42, and RUNNING with negative progress shows the running
                    // string. Any other status shows the default string, unless the title already
                    // shows it, in which case the status label plus an ellipsis appears.
                    if (resultStatus == ResultStatus.RUNNING && progress >= 0) {
                        text = activity.getString(R.string.generation_progress_percent, progress)
                    } else if (resultStatus == ResultStatus.RUNNING) {
                        text = activity.getString(R.string.generation_progress_running)
                    } else if (shownText == text) {
                        text = activity.getString(resultStatus.labelRes) + "\u2026"
                    }
                    activity.binding.title.text = text
                    // Only RUNNING gets the running colour, and every other status, NONE included,
                    // uses the idle colour.
                    val color = if (resultStatus == ResultStatus.RUNNING) {
                        activity.getColor(R.color.progress_running)
                    } else {
                        activity.getColor(R.color.progress_idle)
                    }
                    (activity.binding.indicator as CircularProgressIndicator).setIndicatorColor(color)
                }
            }
            else -> {
                repeatCount++
                if (animation != null && repeatCount % 2 == 0) {
                    // The cast throws ClassCastException if kind is not 0 and target is not a
                    // ProgressFragment.
                    val fragment = target as ProgressFragment
                    val workProgress = fragment.mainViewModel.stateFlowHolder.value
                    val resultStatus = workProgress.status
                    val progress = workProgress.progress
                    var text = fragment.getString(R.string.generation_progress_default)
                    val shownText = fragment.binding.tvStatus.text
                    if (resultStatus == ResultStatus.RUNNING && progress >= 0) {
                        text = fragment.getString(R.string.generation_progress_percent, progress)
                    } else if (resultStatus == ResultStatus.RUNNING) {
                        text = fragment.getString(R.string.generation_progress_running)
                    } else if (shownText == text) {
                        text = fragment.getString(resultStatus.labelRes) + "\u2026"
                    }
                    fragment.binding.tvStatus.text = text
                    val color = if (resultStatus == ResultStatus.RUNNING) {
                        ResourceResolver.colorOf(R.color.progress_running, fragment)
                    } else {
                        ResourceResolver.colorOf(R.color.progress_idle, fragment)
                    }
                    fragment.binding.progressIndicator.setIndicatorColor(color)
                }
            }
        }
    }
    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
