package app.main.flow

import android.view.animation.Animation
import app.model.ResultStatus
import app.events.ResourceResolver
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.callevel.videogen.ui.main.MainActivity
import com.callevel.videogen.ui.progress.ProgressFragment

// On every second repeat, refreshes the progress text and indicator colour of the target
// (kind 0: MainActivity, otherwise ProgressFragment).
internal class ProgressAnimationListener(val kind: Int, val target: Any) : Animation.AnimationListener {
    var repeatCount = 0
    override fun onAnimationRepeat(animation: Animation?) {
        val mainActivity = target
        when (kind) {
            0 -> {
                val activity = mainActivity
                repeatCount++
                if (animation != null && repeatCount % 2 == 0) {
                    val workProgress = (activity as MainActivity).viewModel().stateFlowHolder.value
                    val resultStatus = workProgress.status
                    val i = workProgress.progress
                    var string1 = activity.getString(2132017346)
                    val string2 = activity.binding.title.text
                    if (resultStatus == ResultStatus.RUNNING && i >= 0) {
                        string1 = activity.getString(2132017349, i)
                    } else if (resultStatus == ResultStatus.RUNNING) {
                        string1 = activity.getString(2132017350)
                    } else if (string2 == string1) {
                        string1 = activity.getString(resultStatus.labelRes) + "\u2026"
                    }
                    activity.binding.title.text = string1
                    val color = if (resultStatus == ResultStatus.RUNNING) {
                        activity.getColor(2131099706)
                    } else {
                        activity.getColor(2131099707)
                    }
                    (activity.binding.indicator as CircularProgressIndicator).setIndicatorColor(color)
                }
            }
            else -> {
                val activity = mainActivity
                repeatCount++
                if (animation != null && repeatCount % 2 == 0) {
                    val fragment = activity as ProgressFragment
                    val workProgress = fragment.mainViewModel.stateFlowHolder.value
                    val resultStatus = workProgress.status
                    val i = workProgress.progress
                    var string1 = fragment.getString(2132017346)
                    val string2 = fragment.binding.tvStatus.text
                    if (resultStatus == ResultStatus.RUNNING && i >= 0) {
                        string1 = fragment.getString(2132017349, i)
                    } else if (resultStatus == ResultStatus.RUNNING) {
                        string1 = fragment.getString(2132017350)
                    } else if (string2 == string1) {
                        string1 = fragment.getString(resultStatus.labelRes) + "\u2026"
                    }
                    fragment.binding.tvStatus.text = string1
                    val color = if (resultStatus == ResultStatus.RUNNING) {
                        ResourceResolver.colorOf(2131099706, fragment)
                    } else {
                        ResourceResolver.colorOf(2131099707, fragment)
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
