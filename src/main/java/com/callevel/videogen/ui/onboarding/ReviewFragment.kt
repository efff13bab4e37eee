/*
 * Shows the last onboarding step, which requests an in-app review through the Play Core review API
 * and then leaves onboarding. On view creation it starts an asynchronous review-flow request whose
 * completion goes to ReviewCompleteListener, and the button goes to the shared click dispatcher.
 * Both exits, onResult and skipReview, mark onboarding finished in the view model first and
 * navigate afterwards, each through a different navigation action.
 */
package com.callevel.videogen.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.callevel.videogen.R
import analytics.Screen
import ui.media.BaseFragment
import app.binding.RootWithButtonBinding
import onboarding.OnboardingViewModel
import onboarding.ReviewBindingInflater
import app.paywall.FragmentResult
import app.listener.ViewClickDispatcher
import app.onboarding.ReviewCompleteListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReviewFragment : BaseFragment<RootWithButtonBinding>(ReviewBindingInflater) {
    override val screen = Screen.Review
    val viewModel by viewModels<OnboardingViewModel>()
    lateinit var reviewManager: ReviewManager
    var reviewInfo: ReviewInfo? = null

    override fun applyInsets(top: Int, bottom: Int) = binding.run {
        button.layoutParams = (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin += bottom
        }
    }

    override fun onResult(result: FragmentResult) {
        super.onResult(result)

        // finishOnboarding suspends, so it runs in the fragment's lifecycleScope, which is
        // cancelled when the fragment is destroyed; navigation happens only after finishOnboarding
        // returns.
        lifecycleScope.launch {
            viewModel.finishOnboarding()
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_to_edit))
            // Onboarding is done, so the graph now starts elsewhere
            findNavController().graph.setStartDestination(R.id.generateFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            button.setOnClickListener(ViewClickDispatcher(11, this@ReviewFragment))
        }

        // requestReviewFlow returns a Task, so its result reaches the listener later rather than
        // this method.
        val manager = ReviewManagerFactory.create(requireContext())
        reviewManager = manager
        manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this, 0))
    }

    // Continue without a review to show: onboarding is done.
    suspend fun skipReview() {
        viewModel.finishOnboarding()
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_onboarding_to_generation_on_boarded))
    }
}
