package com.callevel.videogen.ui.paywall.flashsale

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaywallFlashSaleBinding
import app.paywall.flashsale.PaywallFlashSaleViewModel
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import screen.Screen
import app.paywall.items.StringListAdapter
import app.events.ResourceResolver

@AndroidEntryPoint
class PaywallFlashSaleFragment : BaseFragment<PaywallFlashSaleBinding>(PaywallFlashSaleBinding::inflate) {

    override fun applyInsets(statusBarHeight: Int, navigationBarHeight: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += navigationBarHeight
        }
        binding.limitedOfferBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }
    }

    override val screen = Screen.PaywallFlashSale

    private val viewModel by activityViewModels<PaywallFlashSaleViewModel>()
    private val sharedViewModel by activityViewModels<PaywallViewModel>()

    private lateinit var benefitAdapter: StringListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.source = sharedViewModel.source
        viewModel.offering = sharedViewModel.offering
        viewModel.load()

        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        benefitAdapter = StringListAdapter()
        binding.benefitsRecycler.adapter = benefitAdapter
        binding.benefitsRecycler.setHasFixedSize(true)

        binding.continueButton.setOnClickListener {
            viewModel.purchase(requireActivity())
        }
        binding.termsText.setOnClickListener {
            sharedViewModel.openTerms()
        }
        binding.restoreButton.setOnClickListener {
            sharedViewModel.restorePurchases()
        }
        binding.closeButton.setOnClickListener {
            sharedViewModel.close()
        }
        binding.privacyButton.setOnClickListener {
            sharedViewModel.openPrivacyPolicy()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.benefits.collect { benefitAdapter.submitList(it) }
        }
    }
}
