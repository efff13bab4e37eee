/*
 * Shows the cancel-survey paywall, reusing paywall state that the activity already holds. On view
 * creation it copies args and offering from PaywallViewModel into PaywallCancelViewModel, then
 * starts PaywallCancelSyncCoroutine. It wires five buttons to PaywallCancelClickListener with
 * codes 0 to 4, then collects cancel state while the view exists.
 */
package com.callevel.videogen.ui.paywall.cancel

import analytics.Screen
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ui.media.BaseFragment
import app.paywall.cancel.PaywallCancelClickListener
import app.paywall.cancel.PaywallCancelSyncCoroutine
import app.paywall.cancel.PaywallCancelViewModel
import app.paywall.cancel.collectPaywallCancelState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaywallCancelBinding
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import app.events.ResourceResolver

@AndroidEntryPoint
class PaywallCancelFragment : BaseFragment<PaywallCancelBinding>(PaywallCancelBinding::inflate) {
    /**
     * Both view models are scoped to the activity and shared with its other fragments. These
     * fields hold the Lazy delegates themselves, so onViewCreated reads them through value.
     */
    val paywallViewModel = activityViewModels<PaywallCancelViewModel>()
    val subscriptionViewModel = activityViewModels<PaywallViewModel>()

    override val screen: Screen = Screen.PaywallCancelSurvey

    /**
     * The insets are added to the layout's own margins, so the terms text clears the bottom system
     * bar and the close button clears the top one.
     */
    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.registerBackCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = paywallViewModel.value
        // These values are copied before the coroutine below is launched, so it sees them from the
        // start.
        viewModel.args = subscriptionViewModel.value.args
        viewModel.offering = subscriptionViewModel.value.offering

        // This runs in viewModelScope, so it outlives view recreation and ends only when the view
        // model is cleared.
        viewModel.viewModelScope.launch(block = PaywallCancelSyncCoroutine(viewModel))
        // The OR keeps the existing paint flags and adds the strike-through.
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Each listener gets this fragment and its own code, which tells the five clicks apart.
        binding.purchaseButton.setOnClickListener(PaywallCancelClickListener(this, 0))
        binding.termsText.setOnClickListener(PaywallCancelClickListener(this, 1))
        binding.privacyButton.setOnClickListener(PaywallCancelClickListener(this, 2))

        binding.closeButton.setOnClickListener(PaywallCancelClickListener(this, 3))
        binding.cancelAnywayButton.setOnClickListener(PaywallCancelClickListener(this, 4))
        // This is tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectPaywallCancelState(this@PaywallCancelFragment) }
    }
}
