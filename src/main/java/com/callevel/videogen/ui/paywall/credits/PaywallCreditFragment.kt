/*
 * Shows the credit paywall over a looping background video, with a benefit list and purchase,
 * terms, privacy, close and restore buttons. It copies args and offering from the activity-scoped
 * PaywallViewModel into PaywallCreditViewModel, starts PurchaseSyncCoroutine there, and collects
 * offerings in the view's lifecycle scope. The ExoPlayer is built in onCreate, attached to the
 * view in onViewCreated, loaded in onStart and released in onDestroy, so one player serves every
 * view the fragment creates.
 */
package com.callevel.videogen.ui.paywall.credits

import analytics.Screen
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ui.media.BaseFragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.card.MaterialCardView
import com.callevel.videogen.R
import app.paywall.credits.OfferingCollector
import app.paywall.credits.PaywallCreditClickListener
import app.paywall.credits.PaywallCreditViewModel
import app.paywall.credits.PurchaseSyncCoroutine
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentPaywallCreditBinding
import app.paywall.items.PackageUiModel
import app.paywall.items.StringListAdapter
import kotlinx.coroutines.launch
import app.paywall.PaywallViewModel
import app.events.ResourceResolver

@AndroidEntryPoint
class PaywallCreditFragment : BaseFragment<FragmentPaywallCreditBinding>(FragmentPaywallCreditBinding::inflate) {

    val viewModel: PaywallCreditViewModel by activityViewModels()
    val subscriptionViewModel: PaywallViewModel by activityViewModels()

    override val screen: Screen = Screen.PaywallCredit

    override fun applyInsets(topInset: Int, bottomInset: Int) {
        binding.termsText.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin += bottomInset }
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += topInset }
    }

    /**
     * This is set in onCreate, before any view exists, and every later lifecycle method relies on
     * it being set.
     */
    lateinit var player: ExoPlayer

    lateinit var benefitAdapter: StringListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These values are copied before the coroutine below is launched, so it starts with them
        // already set.
        viewModel.args = subscriptionViewModel.args
        viewModel.offering = subscriptionViewModel.offering

        viewModel.viewModelScope.launch(block = PurchaseSyncCoroutine(viewModel))

        binding.videoPlayer.player = player

        benefitAdapter = StringListAdapter()
        binding.packageList.adapter = benefitAdapter
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.packageList.setHasFixedSize(true)

        binding.purchaseButton.setOnClickListener(PaywallCreditClickListener(this, 0))
        binding.termsText.setOnClickListener(PaywallCreditClickListener(this, 1))
        binding.privacyButton.setOnClickListener(PaywallCreditClickListener(this, 2))
        binding.closeButton.setOnClickListener(PaywallCreditClickListener(this, 3))
        binding.restoreButton.setOnClickListener(PaywallCreditClickListener(this, 4))
        // Make the close button background mostly transparent
        binding.closeButton.background.alpha = 50

        // This is cancelled when the view is destroyed, and a recreated view launches a new
        // collector.
        viewLifecycleOwner.lifecycleScope.launch(block = OfferingCollector(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here rather than when the view is destroyed, because it is
        // created in onCreate and reused by each new view.
        player.release()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen sets the asset video again and
        // prepares it; playWhenReady then starts playback without a separate play call.
        val mediaItem =
            MediaItem.fromUri(Uri.parse("file:///android_asset/paywall_new.webm"))
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceResolver.registerBackCallback(this)
        // REPEAT_MODE_ONE loops the single media item for as long as the screen is shown.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }

    /**
     * Selected packages get the theme's white attribute color and all others get primary_10p, so
     * only the chosen card's outline stands out.
     */
    fun applyStrokeColor(strokeColorView: MaterialCardView, item: PackageUiModel) {
        val color = if (item.isSelected)
            ResourceResolver.themeColor(R.attr.white, this)
        else
            ResourceResolver.colorOf(R.color.primary_10p, this)
        strokeColorView.setStrokeColor(color)
    }
}
