/*
 * Shows the subscription paywall with a looping background video, a package list and a benefit
 * list. One ExoPlayer lives from onCreate to onDestroy, gets its clip and is prepared on each
 * onStart, and is attached to every new view. On view creation the fragment-scoped view model
 * takes args and offering from the activity-wide PaywallViewModel, loads, and its state is
 * collected while the view lives.
 */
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
import ui.media.BaseFragment
import com.callevel.videogen.ui.main.ConsumerAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.callevel.videogen.databinding.FragmentPaywallBinding as SubscriptionsPaywallBinding
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import analytics.Screen
import app.paywall.items.PaywallAdapter
import app.paywall.items.PaywallClickListener
import app.paywall.items.collectPaywallState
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

    /**
     * Scoped to this fragment, unlike the shared view model below, which is a Lazy read through
     * value.
     */
    val paywallViewModel by viewModels<SubscriptionsPaywallViewModel>()
    val sharedViewModel = activityViewModels<PaywallViewModel>()

    lateinit var packageAdapter: PaywallAdapter
    lateinit var benefitAdapter: StringListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.registerBackCallback(this)

        // requireContext() works here because the fragment is attached by onCreate.
        // REPEAT_MODE_ONE loops the single clip, and playWhenReady starts it as soon as prepare()
        // finishes.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A released player cannot be used again, so this happens only when the fragment itself is
        // destroyed.
        player.release()
    }

    override fun onStart() {
        super.onStart()
        // setMediaItem replaces the current item and resets the position, so the clip plays from
        // its beginning each time the fragment starts again.
        player.setMediaItem(
            MediaItem.fromUri(Uri.parse("file:///android_asset/paywall_new.webm"))
        )
        player.prepare()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paywallViewModel.args = sharedViewModel.value.args
        paywallViewModel.offering = sharedViewModel.value.offering
        paywallViewModel.load()

        // The same player is reattached to each new view, since it outlives the view.
        binding.playerView.player = player

        packageAdapter = PaywallAdapter(ConsumerAdapter(0, this))
        benefitAdapter = StringListAdapter()

        binding.packagesRecycler.adapter = packageAdapter
        binding.packagesRecycler.setHasFixedSize(true)

        binding.benefitsRecycler.adapter = benefitAdapter
        binding.benefitsRecycler.setHasFixedSize(true)

        // Each control passes the fragment and its own index, 0 to 4, to PaywallClickListener.
        binding.purchaseButton.setOnClickListener(PaywallClickListener(this, 0))
        binding.termsText.setOnClickListener(PaywallClickListener(this, 1))
        binding.privacyButton.setOnClickListener(PaywallClickListener(this, 2))
        binding.closeButton.setOnClickListener(PaywallClickListener(this, 3))
        binding.restoreButton.setOnClickListener(PaywallClickListener(this, 4))

        // Drawable alpha runs from 0 to 255, so 50 leaves the close button's background mostly
        // transparent.
        binding.closeButton.background.alpha = 50

        // The collection stops with the view lifecycle scope, and the fragment is passed to
        // collectPaywallState explicitly.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPaywallState(this@SubscriptionsPaywallFragment)
        }
    }
}
