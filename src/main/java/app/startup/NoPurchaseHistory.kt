/*
 * Membership state for a customer with no purchase history, holding only their customer info.
 */
package app.startup

import com.revenuecat.purchases.CustomerInfo

data class NoPurchaseHistory(val customerInfo: CustomerInfo) : MembershipState
