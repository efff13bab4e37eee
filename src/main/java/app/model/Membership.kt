/*
 * Holds the user's credits and subscription state, with every field defaulting to zero, false or
 * null. Each derived getter only reads totalCredit or hasActiveSubscription, so the credit and Pro
 * flags are aliases of those two fields.
 */
package app.model

import java.time.LocalDateTime

data class Membership(
    val dailyCredit: Int = 0,
    val totalCredit: Int = 0,
    val hasActiveSubscription: Boolean = false,
    val subscribeUsedBefore: Boolean = false,
    val premiumExpiryDate: LocalDateTime? = null,
) {
    val creditBalance: Int get() = totalCredit
    val credits: Int get() = totalCredit
    val hasActiveSub: Boolean get() = hasActiveSubscription
    val isActive: Boolean get() = hasActiveSubscription
    val isPro: Boolean get() = hasActiveSubscription
    val hasManageableSubscription: Boolean get() = hasActiveSubscription
}
