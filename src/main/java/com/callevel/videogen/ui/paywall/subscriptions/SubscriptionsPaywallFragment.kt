package com.callevel.videogen.ui.paywall.subscriptions

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import base.BaseFragment
import com.revenuecat.purchases.Package
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SubscriptionsPaywallBinding
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import screen.Screen
import app.paywall.items.PaywallAdapter
import app.paywall.items.StringListAdapter
import app.paywall.items.SubscriptionsPaywallViewModel
import app.events.ResourceResolver

@AndroidEntryPoint
class SubscriptionsPaywallFragment : BaseFragment<SubscriptionsPaywallBinding>(SubscriptionsPaywallBinding::inflate) {

    lateinit var player: ExoPlayer

    override fun applyInsets(statusBarHeight: Int, navigationBarHeight: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += navigationBarHeight
        }
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBarHeight
        }
    }

    override val screen = Screen.PaywallSubscriptions

    private val paywallViewModel by viewModels<SubscriptionsPaywallViewModel>()
    private val sharedViewModel by activityViewModels<PaywallViewModel>()

    private lateinit var packageAdapter: PaywallAdapter
    private lateinit var benefitAdapter: StringListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.injectFragment(this)

        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onStart() {
        super.onStart()
        player.setMediaItem(
            MediaItem.fromUri(Uri.parse("file:///android_asset/paywall_new.webm"))
        )
        player.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paywallViewModel.source = sharedViewModel.source
        paywallViewModel.offering = sharedViewModel.offering
        paywallViewModel.load()

        binding.playerView.player = player

        packageAdapter = PaywallAdapter(packageClickListener)
        benefitAdapter = StringListAdapter()

        binding.packagesRecycler.adapter = packageAdapter
        binding.packagesRecycler.setHasFixedSize(true)

        binding.benefitsRecycler.adapter = benefitAdapter
        binding.benefitsRecycler.setHasFixedSize(true)

        binding.restoreButton.setOnClickListener {
            sharedViewModel.restorePurchases()
        }
        binding.termsText.setOnClickListener {
            sharedViewModel.openTerms()
        }
        binding.continueButton.setOnClickListener {
            paywallViewModel.purchase(requireActivity())
        }
        binding.closeButton.setOnClickListener {
            sharedViewModel.close()
        }
        binding.privacyButton.setOnClickListener {
            sharedViewModel.openPrivacyPolicy()
        }

        binding.closeButton.background.alpha = 50

        viewLifecycleOwner.lifecycleScope.launch {
            paywallViewModel.packages.collect { packageAdapter.submitList(it) }
        }
    }

    private val packageClickListener: (Package) -> Unit = { paywallPackage ->
        paywallViewModel.selectedPackage = paywallPackage
    }
}
