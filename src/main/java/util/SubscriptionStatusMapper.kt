package util

import com.callevel.videogen.ui.settings.managesub.SubscriptionStatus
import com.revenuecat.purchases.CustomerInfo

// The subscription status of the user's entitlement: the active one, else the one that ended last.
fun CustomerInfo.mapRevenueCatStateToAppStatus(): SubscriptionStatus {
    val active = entitlements.active.values.firstOrNull()
    if (active != null) {
        return when {
            active.billingIssueDetectedAt != null -> SubscriptionStatus.GRACE_PERIOD
            active.willRenew -> SubscriptionStatus.SUBSCRIBED
            else -> SubscriptionStatus.EXPIRING
        }
    }
    val ended = entitlements.all.values.maxByOrNull { it.expirationDate?.time ?: Long.MIN_VALUE }
        ?: return SubscriptionStatus.UNSET
    return if (ended.billingIssueDetectedAt != null) SubscriptionStatus.BILLING_RETRY else SubscriptionStatus.EXPIRED
}
