package app.onboarding

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.callevel.videogen.R
import com.callevel.videogen.ui.onboarding.ReviewFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.launch

// The in-app review's tasks: kind 0 keeps the requested review info for Continue, kind 1 ends
// onboarding once the review flow is over (the flow does not tell whether the user reviewed).
class ReviewCompleteListener<T>(val fragment: ReviewFragment, val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> if (task.isSuccessful) fragment.reviewInfo = task.result as ReviewInfo
            else -> fragment.lifecycleScope.launch {
                fragment.viewModel.finishOnboarding()
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_generation))
            }
        }
    }
}
