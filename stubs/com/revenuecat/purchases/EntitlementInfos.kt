// Stand-in for RevenueCat's EntitlementInfos: all of the user's entitlements by id, and the active ones.
package com.revenuecat.purchases

data class EntitlementInfos(val all: Map<String, EntitlementInfo>) : java.io.Serializable {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }
}
