/*
 * Runs a multi-page cancellation survey in a ViewPager2 whose pages come from a SurveyViewModel
 * shared across the cancellation navigation graph. Continue, system back and the toolbar's up
 * button each ask the view model to move. The fragment collects the moves the view model emits and
 * passes each to a PageNavigationClickListener. navigateTo either jumps the pager to a question
 * page or opens the cancel-offer paywall, and any result returned afterwards pops back to the
 * manage subscription screen.
 */
package com.callevel.videogen.ui.settings.managesub.survey

import analytics.Screen
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import ui.media.BaseFragment
import app.binding.FragmentCancelSurveyBinding as CancelSurveyBinding
import com.callevel.videogen.R
import dagger.hilt.android.AndroidEntryPoint
import survey.SurveyPagerAdapter
import app.paywall.FragmentResult
import androidx.lifecycle.lifecycleScope
import app.paywall.PaywallPlacement
import kotlinx.coroutines.launch
import navigation.Destination
import survey.Next
import survey.PageNavigationClickListener
import survey.SurveyViewModel

@AndroidEntryPoint
class CancelSurveyFragment : BaseFragment<CancelSurveyBinding>(CancelSurveyBinding::inflate) {

    /**
     * The view model is scoped to the cancellation graph, so its state, including the page list,
     * is shared with that graph's other destinations and lasts while the graph stays on the back
     * stack.
     */
    private val viewModel: SurveyViewModel by navGraphViewModels(R.id.cancellation) { defaultViewModelProviderFactory }
    override val screen = Screen.CancelSurvey
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
    /**
     * This is assigned in onViewCreated, and navigateTo reads its pages, so navigateTo needs the
     * view to exist first.
     */
    lateinit var pagerAdapter: SurveyPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back works like the toolbar's up button: on the first page it leaves the survey,
        // and on any later page it goes back one page. The callback is tied to the fragment's
        // lifecycle, so it only applies while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewBinding.viewPager.currentItem == 0) {
                viewModel.popMyself()
            } else {
                viewModel.toPreviousPage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is rebuilt from the view model's fragment list each time the view is
        // created, because the pager is recreated along with the view.
        pagerAdapter = SurveyPagerAdapter(this, viewModel.fragments)

        with(viewBinding) {
            viewPager.adapter = pagerAdapter
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // Swiping is disabled, so pages change only through the view model's moves.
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

        // The view model's moves (continue, back) are carried out on the pager.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigation.collect { PageNavigationClickListener(this@CancelSurveyFragment, it).onClick(null) }
        }
    }

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        viewBinding.appBarLayout
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += topInset
            }
        viewBinding.continueButton
            .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin += bottomInset
            }
    }

    /**
     * Any result, of any type, ends the survey by popping the back stack down to the manage
     * subscription screen, which itself stays on the stack.
     */
    override fun onResult(result: FragmentResult) {
        super.onResult(result)
        findNavController().popBackStack(R.id.manageSubscriptionFragment, false)
    }

    private val viewBinding get() = binding

    // The pager moves to the page of a question, or the survey ends on the cancel offer.
    fun navigateTo(destination: Destination) {
        if (destination is Next) {
            // The target page is found by matching its id against the adapter's pages, not by its
            // position.
            viewBinding.viewPager.currentItem = pagerAdapter.pages.indexOfFirst { it.id == destination.id }
        } else if (destination == Destination.CancelOffer) {
            showPlacement(PaywallPlacement.CancelOffer)
        }
    }
}
