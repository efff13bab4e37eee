package com.callevel.videogen.ui.settings.managesub.survey

import analytics.GenerationResultType
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import app.binding.CancelSurveyBinding
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.SurveyPagerAdapter
import app.paywall.FragmentResult

@AndroidEntryPoint
class CancelSurveyFragment : BaseFragment(CancelSurveyBinding::inflate) {

    private val viewModel: SurveyViewModel by viewModels()
    override val screen = GenerationResultType.CancelSurvey
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
    private lateinit var pagerAdapter: SurveyPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val viewBinding = viewBinding as CancelSurveyBinding
            if (viewBinding.viewPager.currentItem == 0) {
                viewModel.popMyself()
            } else {
                viewModel.toPreviousPage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = SurveyPagerAdapter(this, viewModel.fragments)

        with(viewBinding as CancelSurveyBinding) {
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            viewPager.isUserInputEnabled = false

            continueButton.setOnClickListener {
                viewModel.nextQuestion()
            }
            toolbar.setNavigationOnClickListener {
                if (viewPager.currentItem == 0) {
                    viewModel.popMyself()
                } else {
                    viewModel.toPreviousPage()
                }
            }
        }

    }

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        val viewBinding = viewBinding as CancelSurveyBinding
        viewBinding.appBarLayout
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += topInset
            }
        viewBinding.continueButton
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += bottomInset
            }
    }

    override fun onResult(result: FragmentResult) {
        super.onResult(result)
        findNavController().popBackStack(R.id.manageSubscriptionFragment, false)
    }
}
