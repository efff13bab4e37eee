/*
 * Membership state for a user whose purchase history includes an active subscription.
 */
package app.startup

import app.model.User
import com.revenuecat.purchases.CustomerInfo

data class HistoryFoundWithActiveSub(val customerInfo: CustomerInfo, val user: User) :
    MembershipState
