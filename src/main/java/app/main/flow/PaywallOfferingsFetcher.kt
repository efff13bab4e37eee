package app.main.flow

import app.paywall.PaywallPlacement
import app.paywall.PaywallErrorResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import com.callevel.videogen.ui.main.MainActivity

// Opens the paywall with the placement's offering, falling back to the current offering.
// Purchase errors are reported and passed on to the view model as an error result.
internal suspend fun PaywallOfferingsFetcher(placement: PaywallPlacement, activity: MainActivity) {
    try {
        val purchases = Purchases.sharedInstance
        val offerings = purchases.awaitOfferings()
        val placementOffering = offerings.getCurrentOfferingForPlacement(placement.placementId)
        val currentOffering = offerings.current
        if (placementOffering != null) {
            activity.paywallActivityLauncher.emitOfferingSelected(placementOffering, placement.placementId)
        } else if (currentOffering != null) {
            activity.paywallActivityLauncher.emitOfferingSelected(currentOffering, null)
        } else {
            return
        }
        activity.viewModel().pendingPlacement = placement
    } catch (e: PurchasesException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        activity.viewModel().handleResult(PaywallErrorResult(e.error))
    }
}
