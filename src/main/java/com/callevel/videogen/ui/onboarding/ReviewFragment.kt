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
import analytics.GenerationResultType
import base.BaseFragment
import app.binding.RootWithButtonBinding
import onboarding.OnboardingViewModel
import onboarding.ReviewBindingInflater
import app.paywall.FragmentResult

class ReviewFragment : BaseFragment<RootWithButtonBinding>(ReviewBindingInflater) {
    override val screen = GenerationResultType.Review
    private val viewModel by viewModels<OnboardingViewModel>()
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun onWindowInsetsApplied(top: Int, bottom: Int) = binding.run {
        continueButton.layoutParams = (continueButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin += bottom
        }
    }

    override fun onResult(result: FragmentResult) {
        super.onResult(result)

        findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_to_edit))
        // Onboarding is done, so the graph now starts elsewhere
        findNavController().graph.setStartDestination(R.id.onboarding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            continueButton.setOnClickListener {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_onboarding_to_generation_on_boarded))
            }
        }

        val manager = ReviewManagerFactory.create(requireContext())
        reviewManager = manager
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                reviewManager?.launchReviewFlow(requireActivity(), task.result)?.addOnCompleteListener { task2 ->
                    if (task2.isSuccessful) {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_generation))
                    }
                }
            }
        }
    }
}
