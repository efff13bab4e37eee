/*
 * Shows the user's subscription state from RevenueCat customer info and offers one action button
 * that fits that state. When the view is created, the customer info is fetched once in a
 * coroutine. A CustomerInfoResult that reaches onResult later runs the same rendering again.
 * updateSubscriptionInfo does the rendering: it fills the status, expiration and store texts,
 * colors the status and chooses the button. Active or unset states get a manage button that leads
 * into the cancellation flow, expired or billing-retry states get a reactivate button that opens
 * the paywall, and grace period gets no button.
 */
package com.callevel.videogen.ui.settings.managesub

import analytics.Screen
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import ui.media.BaseFragment
import app.binding.ManageSubscriptionBinding
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Store
import com.callevel.videogen.R
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import app.listener.ViewClickDispatcher
import app.paywall.DismissHandler
import app.paywall.PaywallPlacement
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import app.model.EntitlementSource
import app.paywall.CustomerInfoResult
import app.paywall.FragmentResult
import app.events.ResourceResolver.Companion.colorOf as getColorCompat
import app.events.ResourceResolver.Companion.themeColor as getThemeColor
import util.mapRevenueCatStateToAppStatus

class ManageSubscriptionFragment: BaseFragment<ManageSubscriptionBinding>(ManageSubscriptionBinding::inflate) {
    override val screen: Screen = Screen.ManageSubscriptions
    private val viewBinding get() = binding
    /**
     * Each inset is added to the margin already set in the layout, so the app bar moves down by
     * the top inset and the action button moves up by the bottom inset.
     */
    override fun applyInsets(topInset: Int, bottomInset: Int) {
        viewBinding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += topInset
        }

        viewBinding.actionButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += bottomInset
        }
    }

    /**
     * Both button variants use this setup. It makes the button visible again, because the
     * grace-period branch may have hidden it, and it replaces any earlier click listener, so the
     * latest call decides what a tap does.
     */
    private fun showActionButton(
        backgroundColor: Int,
        textColor: Int,
        text: String,
        onClick: () -> Unit
    ) {
        val actionButton = viewBinding.actionButton

        actionButton.visibility = View.VISIBLE
        actionButton.setBackgroundColor(backgroundColor)
        actionButton.setTextColor(textColor)
        actionButton.text = text
        actionButton.setOnClickListener { onClick() }
    }

    /**
     * This reactivation variant is used for expired and billing-retry states, and a tap opens the
     * paywall at the settings banner placement.
     */
    private fun showSubscribeButton() {
        showActionButton(
            backgroundColor = getColorCompat(R.color.brand_blue, this),
            textColor = getColorCompat(R.color.white, this),
            text = getString(R.string.button_reactivate_subscription),
            onClick = ::openPaywall
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Customer info arrives asynchronously, and this coroutine runs in the fragment's
        // lifecycle scope rather than the view's.
        lifecycleScope.launch { loadSubscription() }

        viewBinding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(20, this))

    }

    /**
     * Only CustomerInfoResult is handled here; any other result goes to the base class and is
     * otherwise ignored.
     */
    override fun onResult(result: FragmentResult) {
        super.onResult(result)
        when (result) {
            is CustomerInfoResult -> updateSubscriptionInfo(result.customerInfo)
            else -> {}
        }
    }

    /**
     * Every text, color and button state is overwritten on each call, so calling it again with
     * newer customer info fully redraws the screen.
     */
    private fun updateSubscriptionInfo(customerInfo: CustomerInfo) {
        val expirationDate = customerInfo.latestExpirationDate
        viewBinding.statusText.text = customerInfo.mapRevenueCatStateToAppStatus().name
        // The expiration is converted to the device's time zone and shown as the full month name,
        // two-digit day, year and 24-hour time. A null latest expiration date shows the literal
        // text Unspecified.
        viewBinding.expirationText.text = expirationDate
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDateTime()
            ?.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy HH:mm"))
            ?: "Unspecified"

        // An active entitlement is preferred, with a fallback to any entitlement, active or not.
        // When there are several, the first in the map's iteration order wins. For example, no
        // active entitlement plus one expired Play Store entitlement gives PLAY_STORE.
        val entitlement = customerInfo
            .run { entitlements.active.values.firstOrNull() ?: entitlements.all.values.firstOrNull() }
        // Having no entitlement at all is shown as GRANTED. Stripe and RevenueCat Billing both
        // count as WEB, and any store not listed counts as UNKNOWN.
        viewBinding.storeText.text = when {
            entitlement == null -> EntitlementSource.GRANTED
            entitlement.store == Store.PLAY_STORE -> EntitlementSource.PLAY_STORE
            entitlement.store == Store.APP_STORE -> EntitlementSource.APP_STORE
            entitlement.store == Store.STRIPE || entitlement.store == Store.RC_BILLING -> EntitlementSource.WEB
            entitlement.store == Store.PROMOTIONAL -> EntitlementSource.PROMOTIONAL
            else -> EntitlementSource.UNKNOWN
        }.name

        // Subscribed or expiring shows green, expired or billing retry shows the theme's error
        // color, grace period shows the tertiary color, and unset shows the normal on-surface text
        // color.
        viewBinding.statusText.setTextColor(
            when (customerInfo.mapRevenueCatStateToAppStatus()) {
                SubscriptionStatus.UNSET -> getThemeColor(
                    R.attr.colorOnSurface, this
                )
                SubscriptionStatus.SUBSCRIBED,
                SubscriptionStatus.EXPIRING -> getColorCompat(R.color.brand_green, this)
                SubscriptionStatus.EXPIRED,
                SubscriptionStatus.BILLING_RETRY -> getThemeColor(R.attr.colorError, this)
                SubscriptionStatus.GRACE_PERIOD -> getThemeColor(
                    R.attr.colorTertiary, this
                )
            }
        )

        // Unset, subscribed and expiring states get the manage button. Expired and billing retry
        // get the reactivate button. Grace period hides the button entirely.
        when (customerInfo.mapRevenueCatStateToAppStatus()) {
            SubscriptionStatus.UNSET,
            SubscriptionStatus.SUBSCRIBED,
            SubscriptionStatus.EXPIRING -> {
                showActionButton(
                    backgroundColor = getThemeColor(R.attr.colorError, this),
                    textColor = getThemeColor(R.attr.colorOnPrimary, this),
                    text = getString(R.string.button_manage_subscription),
                    onClick = ::openSubscriptionManagement
                )
            }
            SubscriptionStatus.EXPIRED -> {
                showSubscribeButton()
            }
            SubscriptionStatus.BILLING_RETRY -> {
                showSubscribeButton()
            }
            SubscriptionStatus.GRACE_PERIOD -> {
                viewBinding.actionButton.visibility = View.GONE
            }
        }
    }

    // The customer info fills the screen; without it an error dialog takes the user back.
    private suspend fun loadSubscription() {
        try {
            updateSubscriptionInfo(Purchases.sharedInstance.awaitCustomerInfo())
        } catch (e: PurchasesException) {
            // The dismiss listener fires however the dialog closes, including the OK button, which
            // has no click listener of its own.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.unknown_error)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(DismissHandler(2, this))
                .show()
        }
    }

    private fun openPaywall() {
        showPlacement(PaywallPlacement.SettingsBanner)
    }

    // Managing (cancelling) goes through the cancel survey, which ends on the cancel offer.
    private fun openSubscriptionManagement() {
        findNavController().navigate(R.id.cancellation)
    }

    // The toolbar's navigation: back to settings.
    fun navigateBack() {
        findNavController().popBackStack()
    }
}
