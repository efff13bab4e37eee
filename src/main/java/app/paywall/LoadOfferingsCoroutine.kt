/*
 * Loads offerings, picks one by placement or id, stores it on the view model, and chooses the
 * navigation graph from the offering's template metadata. A PurchasesException raised while
 * fetching, or thrown here for a missing offering or unknown template, is recorded and shown in an
 * error dialog.
 */
package app.paywall

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import com.callevel.videogen.R
import com.callevel.videogen.ui.paywall.PaywallActivity
import android.app.Activity.RESULT_OK
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun PaywallActivity.loadOfferings(args: PaywallActivityArgs) {
    try {
        val offerings = Purchases.sharedInstance.awaitOfferings()
        val placementIdentifier = args.placementId

        // The placement is tried first. A null placement, or no offering for it, falls back to
        // offeringId, and when neither matches a ConfigurationError is thrown.
        val offering = if (placementIdentifier == null) {
            null
        } else {
            offerings.getCurrentOfferingForPlacement(placementIdentifier)
        } ?: offerings.getOffering(args.offeringId)
        ?: throw PurchasesException(PurchasesError(PurchasesErrorCode.ConfigurationError, "couldn't find offering on resolve template"))

        paywallViewModel.offering = offering
        // Offerings without this metadata key use "subscription_listing".
        val templateId = offering.getMetadataString("android_template_id", "subscription_listing")
        // The branch is chosen by the matched entry's ordinal, so the order of PaywallTemplate
        // entries decides the container; an ordinal above 4 sets no graph.
        when ((PaywallTemplate.entries.firstOrNull { it.id == templateId }
            ?: throw PurchasesException(PurchasesError(PurchasesErrorCode.ConfigurationError, "unknown template id"))).ordinal) {
            0 -> PaywallActivity.setNavGraph(this, R.id.container_v1)
            1 -> PaywallActivity.setNavGraph(this, R.id.container_v2)
            2 -> PaywallActivity.setNavGraph(this, R.id.container_v3)
            3 -> PaywallActivity.setNavGraph(this, R.id.container_v4)
            4 -> PaywallActivity.setNavGraph(this, R.id.container_default)
        }
    } catch (error: PurchasesException) {
        FirebaseCrashlytics.getInstance()
            .recordException(error)
        // Loading is cleared before the dialog appears.
        setLoading(false)
        // Dismissing the error dialog closes the paywall with the error as its result.
        showErrorDialog {
            setResult(RESULT_OK, PaywallActivity.resultIntent(PaywallErrorResult(error.error)))
            finish()
        }
    }
}
