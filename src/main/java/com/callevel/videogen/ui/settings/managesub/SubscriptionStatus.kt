package com.callevel.videogen.ui.settings.managesub

// Where the user's subscription stands, as the manage-subscription screen shows it.
enum class SubscriptionStatus {
    // No subscription was ever bought.
    UNSET,
    // Active and renews.
    SUBSCRIBED,
    // Active, but renewal is off: it ends at its expiry.
    EXPIRING,
    // Ended.
    EXPIRED,
    // Ended because the store could not charge; the store keeps retrying.
    BILLING_RETRY,
    // Active although the store could not charge, for the store's grace period.
    GRACE_PERIOD,
}
