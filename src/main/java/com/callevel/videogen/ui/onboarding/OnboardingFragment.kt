/*
 * Builds the onboarding pager screen: once the view exists, it hands the bottom button to a shared
 * click dispatcher and fills the pager with three fixed pages, each pairing a bundled video with
 * text. The page-change listener is created with the fragment, but it only receives callbacks
 * after setupPager registers it, so setupPager must run once the binding exists. The bottom
 * button's margin grows by the bottom inset passed to applyInsets.
 */
package com.callevel.videogen.ui.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.Screen
import ui.media.BaseFragment
import app.binding.FragmentOnboardingBinding
import app.onboarding.OnboardPageUiModel
import app.onboarding.OnboardingBindingInflater
import onboarding.OnboardingViewModel
import onboarding.PageChangeListener
import app.onboarding.OnboardingPagerAdapter
import app.listener.ViewClickDispatcher

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(OnboardingBindingInflater) {
    private val pageChangeListener = PageChangeListener(0, this)
    private val viewModel by viewModels<OnboardingViewModel>()
    /**
     * Assigned only in setupPager; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: OnboardingPagerAdapter

    /**
     * This screen reports no Screen value, unlike the review and welcome fragments.
     */
    override val screen: Screen?
        get() = null

    override fun applyInsets(top: Int, bottom: Int) = binding.run {
        button.layoutParams = (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin += bottom
        }
    }

    fun setupPager() {
        binding.run {
            pager.isUserInputEnabled = true

            pagerAdapter = OnboardingPagerAdapter(
                this@OnboardingFragment,
                listOf(
                    OnboardPageUiModel(
                        videoAssetPath = "file:///android_asset/onboarding_1.webm",
                        videoPlayerText = "Two scarf-wearing grizzlies walk upright past 90s Cairo cars under dim street lamps.",
                        pageTitle = "",
                        bodyText = ""
                    ),
                    OnboardPageUiModel(
                        videoAssetPath = "file:///android_asset/effects.webm",
                        videoPlayerText = "",
                        pageTitle = "Cool Effects  \uD83D\uDE80",
                        bodyText = "Turn your photos into jaw-dropping videos! From squishing to inflating, cakeifying, dissolving, and beyond\u2014pick an image and let the unbelievable magic happen"
                    ),
                    OnboardPageUiModel(
                        videoAssetPath = "file:///android_asset/share_love.webm",
                        videoPlayerText = "",
                        pageTitle = "Share Your Love \u2764",
                        bodyText = "Create unforgettable videos with your loved ones! From hugs to kisses and more, just pick two images and watch the magic happen"
                    )
                )
            )
            pager.adapter = pagerAdapter
            pager.registerOnPageChangeCallback(pageChangeListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            button.setOnClickListener(ViewClickDispatcher(10, this@OnboardingFragment))
        }
        // Runs after super.onViewCreated and the click wiring, when the binding is available.
        setupPager()
    }

}
