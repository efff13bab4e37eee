package com.callevel.videogen.ui.paywall.credits

import F0.C_2
import F0.p_2
import analytics.GenerationResultType
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import com.google.android.material.card.MaterialCardView
import com.callevel.videogen.R
import app.paywall.credits.OfferingCollector
import app.paywall.credits.PaywallCreditClickListener
import app.paywall.credits.PaywallCreditViewModel
import app.paywall.credits.PurchaseSyncCoroutine
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PlayerScreenBinding
import app.paywall.items.PackageUiModel
import app.paywall.items.StringListAdapter
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import app.events.ResourceResolver
import w0.w_2

@AndroidEntryPoint
class PaywallCreditFragment : BaseFragment<PlayerScreenBinding>(PlayerScreenBinding::inflate) {

    val creditViewModel: PaywallCreditViewModel by viewModels()
    private val subscriptionViewModel: PaywallViewModel by viewModels()

    override val screen: GenerationResultType = GenerationResultType.PaywallCredit

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
    }

    lateinit var player: C_2

    lateinit var benefitAdapter: StringListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creditViewModel.args = subscriptionViewModel.args
        creditViewModel.offering = subscriptionViewModel.offering

        creditViewModel.viewModelScope.launch(block = PurchaseSyncCoroutine(creditViewModel))

        binding.videoPlayer.player = player

        benefitAdapter = StringListAdapter()
        binding.packageList.adapter = benefitAdapter
        binding.packageList.setHasFixedSize(true)

        binding.restorePurchases.setOnClickListener(PaywallCreditClickListener(this, 0))
        binding.termsText.setOnClickListener(PaywallCreditClickListener(this, 1))
        binding.annuallyCta.setOnClickListener(PaywallCreditClickListener(this, 2))
        binding.closeButton.setOnClickListener(PaywallCreditClickListener(this, 3))
        binding.privacyPolicy.setOnClickListener(PaywallCreditClickListener(this, 4))
        // Make the close button background mostly transparent
        binding.closeButton.background.alpha = 50

        viewLifecycleOwner.lifecycleScope.launch(block = OfferingCollector(this))
    }

    override fun onPause() {
        super.onPause()
        player.h0()
    }

    override fun onStart() {
        super.onStart()
        val mediaItem =
            w_2.a(Uri.parse("file:///android_asset/paywall_new.webm"))
        player.j(mediaItem)
        player.g0()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.setUp(this)
        player = p_2(requireContext()).a().apply {
            o0(1)
            n0(true)
        }
    }

    fun applyStrokeColor(strokeColorView: MaterialCardView, item: PackageUiModel) {
        val color = if (item.isSelected)
            ResourceResolver.themeColor(R.attr.white, this)
        else
            ResourceResolver.color(R.color.primary_10p, this)
        strokeColorView.setStrokeColor(color)
    }
}
