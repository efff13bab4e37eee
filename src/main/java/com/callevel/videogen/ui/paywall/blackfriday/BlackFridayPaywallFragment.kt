/*
 * Shows a subscription paywall with a struck-through old price and a list of benefits. A
 * fragment-scoped view model is seeded with the args and offering from the activity-scoped one,
 * then loaded. Its state flow is collected for as long as the view lives, through a StateCollector
 * tied to this fragment. Each button gets a PaywallClickListener carrying this fragment and a
 * distinct index, and insets widen the margins at the edges.
 */
package com.callevel.videogen.ui.paywall.blackfriday

import analytics.Screen
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.PaywallBinding
import app.events.ResourceResolver
import app.generate.StateCollector
import app.paywall.PaywallViewModel as ActivityPaywallViewModel
import kotlinx.coroutines.launch
import paywall.PaywallCallbacks
import paywall.PaywallClickListener
import paywall.PaywallViewModel
import app.paywall.items.StringListAdapter
import ui.media.BaseFragment

class BlackFridayPaywallFragment : BaseFragment<PaywallBinding>(PaywallBinding::inflate) {

    val paywallViewModel: PaywallViewModel by viewModels()
    val activityPaywallViewModel: ActivityPaywallViewModel by activityViewModels()
    lateinit var benefitAdapter: StringListAdapter

    override val screen = Screen.PaywallSubscriptions

    val imageListener = PaywallCallbacks(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so it runs once per fragment instance rather than again on each view
        // recreation.
        ResourceResolver.registerBackCallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied before load is launched, so load sees the activity's current args and offering.
        paywallViewModel.apply {
            args = activityPaywallViewModel.args
            offering = activityPaywallViewModel.offering
        }
        // Runs in the view model's scope, so it outlives the view, and it starts again on every
        // onViewCreated.
        paywallViewModel.viewModelScope.launch {
            paywallViewModel.load()
        }

        binding.apply {
            // OR adds strike-through and keeps the existing flags.
            oldPriceText.paintFlags = oldPriceText.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            benefitAdapter = StringListAdapter().also { benefits.adapter = it }
            benefits.setHasFixedSize(true)
            purchaseButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 0))
            termsText.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 1))
            privacyButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 2))
            closeButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 3))
            restoreButton.setOnClickListener(PaywallClickListener(this@BlackFridayPaywallFragment, 4))
            // Drawable alpha runs from 0 to 255, so 50 is about a fifth opaque.
            closeButton.background.alpha = 50
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is tied to the view lifecycle, so it stops when the view is
                // destroyed.
                paywallViewModel.state.collect(StateCollector(4, this@BlackFridayPaywallFragment))
            }
        }
    }

    override fun applyInsets(top: Int, bottom: Int) {
        // The inset is added to the current margin, so a 16 px margin with a 48 px bottom inset
        // gives 64. Reassigning the layout params triggers a new layout.
        binding.termsText.layoutParams = (binding.termsText.layoutParams as ViewGroup.MarginLayoutParams).apply { bottomMargin += bottom }
        binding.closeButton.layoutParams = (binding.closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += top }
    }
}
