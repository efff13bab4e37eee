package com.callevel.videogen.ui.paywall.cancel

import analytics.GenerationResultType
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import cancel.PaywallCancelClickListener
import cancel.PaywallCancelSyncCoroutine
import cancel.PaywallCancelUiCollector
import cancel.PaywallCancelViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.PaywallCancelBinding
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import app.events.ResourceResolver

@AndroidEntryPoint
class PaywallCancelFragment : BaseFragment<PaywallCancelBinding>(PaywallCancelBinding::inflate) {
    private val paywallViewModel: PaywallCancelViewModel by viewModels()
    private val subscriptionViewModel: PaywallViewModel by viewModels()

    override val screen: GenerationResultType = GenerationResultType.PaywallCancelSurvey

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.setUp(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paywallViewModel.args = subscriptionViewModel.args
        paywallViewModel.offering = subscriptionViewModel.offering

        paywallViewModel.viewModelScope.launch(block = PaywallCancelSyncCoroutine(paywallViewModel))
        binding.restorePurchases.paintFlags = binding.restorePurchases.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.plan1.setOnClickListener(PaywallCancelClickListener(this, 0))
        binding.termsText.setOnClickListener(PaywallCancelClickListener(this, 1))
        binding.plan3.setOnClickListener(PaywallCancelClickListener(this, 2))

        binding.closeButton.setOnClickListener(PaywallCancelClickListener(this, 3))
        binding.submitSurvey.setOnClickListener(PaywallCancelClickListener(this, 4))
        viewLifecycleOwner.lifecycleScope.launch(block = PaywallCancelUiCollector(this))
    }
}
