/*
 * Shows a flash-sale paywall: the activity-scoped view model gets the shared paywall arguments and
 * offering, then loads, and its state is collected while the view exists. Every button uses
 * FlashSaleClickListener with its own index. A countdown timer lasts only as long as the view.
 */
package com.callevel.videogen.ui.paywall.flashsale

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ui.media.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.callevel.videogen.databinding.FragmentPaywallFlashSaleBinding as PaywallFlashSaleBinding
import app.paywall.flashsale.FlashSaleClickListener
import app.paywall.flashsale.FlashSaleCountDownTimer
import app.paywall.flashsale.PaywallFlashSaleViewModel
import app.paywall.flashsale.collectFlashSale
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import analytics.Screen
import app.paywall.items.StringListAdapter
import app.events.ResourceResolver

@AndroidEntryPoint
class PaywallFlashSaleFragment : BaseFragment<PaywallFlashSaleBinding>(PaywallFlashSaleBinding::inflate) {

    /**
     * Adds the bar heights to the margins the views already have, keeping the terms text above the
     * navigation bar and the badge below the status bar.
     */
    override fun applyInsets(statusBarHeight: Int, navigationBarHeight: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += navigationBarHeight
        }
        binding.limitedOfferBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }
    }

    override val screen = Screen.PaywallFlashSale

    /**
     * Without by, this holds the Lazy itself, so the activity-scoped view model is reached through
     * value.
     */
    val paywallViewModel = activityViewModels<PaywallFlashSaleViewModel>()
    val sharedViewModel by activityViewModels<PaywallViewModel>()

    lateinit var benefitAdapter: StringListAdapter

    // The countdown of the shown offer; cancelled with the view, whose texts it updates.
    var countDownTimer: FlashSaleCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.registerBackCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = paywallViewModel.value
        // The offer data comes from the activity's PaywallViewModel and is set before load() is
        // called.
        viewModel.args = sharedViewModel.args
        viewModel.offering = sharedViewModel.offering
        viewModel.load()

        // The OR keeps the existing paint flags and only adds the strike-through.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        benefitAdapter = StringListAdapter()
        binding.benefitsRecycler.adapter = benefitAdapter
        binding.benefitsRecycler.setHasFixedSize(true)

        // The second argument differs per control: 0 purchase, 1 terms, 2 privacy, 3 close, 4
        // restore.
        binding.purchaseButton.setOnClickListener(FlashSaleClickListener(this, 0))
        binding.termsText.setOnClickListener(FlashSaleClickListener(this, 1))
        binding.privacyButton.setOnClickListener(FlashSaleClickListener(this, 2))
        binding.closeButton.setOnClickListener(FlashSaleClickListener(this, 3))
        binding.restoreButton.setOnClickListener(FlashSaleClickListener(this, 4))

        // The view lifecycle scope cancels this collection when the view is destroyed, and a new
        // view launches it again.
        viewLifecycleOwner.lifecycleScope.launch {
            collectFlashSale()
        }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        // Cleared so a recreated view does not find the old cancelled timer.
        countDownTimer = null
        super.onDestroyView()
    }
}
