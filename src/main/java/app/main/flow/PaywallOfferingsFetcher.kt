package app.main.flow

import app.paywall.PaywallPlacement as GenerateViewModel
import app.paywall.PaywallErrorResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import com.callevel.videogen.ui.main.MainActivity

// Opens the paywall with the placement's offering, falling back to the current offering.
// Purchase errors are reported and passed on to the view model as an error result.
internal suspend fun PaywallOfferingsFetcher(placement: GenerateViewModel, activity: MainActivity) {
    try {
        val purchases = Purchases.sharedInstance
        val offerings = purchases.awaitOfferings()
        val result1 = offerings.getCurrentOfferingForPlacement(placement.placementId)
        val result2 = offerings.current
        if (result1 != null) {
            activity.paywallActivityLauncher.emitOfferingSelected(result1, placement.placementId)
        } else if (result2 != null) {
            activity.paywallActivityLauncher.emitOfferingSelected(result2, null)
        } else {
            return
        }
        activity.viewModel().pendingPlacement = placement
    } catch (e: PurchasesException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        activity.viewModel().handleResult(PaywallErrorResult(e.error))
    }
}
