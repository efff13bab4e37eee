package app.paywall

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import com.callevel.videogen.R
import com.callevel.videogen.ui.paywall.PaywallActivity
import shared.DeferredAction

suspend fun PaywallActivity.loadOfferings(args: PaywallActivityArgs) {
    try {
        val offerings = Purchases.sharedInstance.awaitOfferings()
        val placementIdentifier = args.placementId

        val offering = if (placementIdentifier == null) {
            null
        } else {
            offerings.getCurrentOfferingForPlacement(placementIdentifier)
        } ?: offerings.getOffering(args.offeringId)
        ?: throw PurchasesException(PurchasesError(PurchasesErrorCode.ConfigurationError, "couldn't find offering on resolve template"))

        viewModel.value.offering = offering
        val templateId = offering.getMetadataString("android_template_id", "subscription_listing")
        when ((PaywallTemplate.entries.firstOrNull { it.id == templateId }
            ?: throw PurchasesException(PurchasesError(PurchasesErrorCode.ConfigurationError, "unknown template id"))).ordinal) {
            0 -> setContentFragment(R.id.container_v1)
            1 -> setContentFragment(R.id.container_v2)
            2 -> setContentFragment(R.id.container_v3)
            3 -> setContentFragment(R.id.container_v4)
            4 -> setContentFragment(R.id.container_default)
        }
    } catch (error: PurchasesException) {
        com.bumptech.glide.d_2.i()
            .a(error)
        setLoading(false)
        showError(DeferredAction(9, this, error.error))
    }
}
