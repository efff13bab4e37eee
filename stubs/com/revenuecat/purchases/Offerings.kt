// Stand-in for RevenueCat's Offerings: all offerings by id, the current one, and the offering
// that each placement shows.
package com.revenuecat.purchases

class Offerings(
    val current: Offering?,
    val all: Map<String, Offering>,
    private val offeringIdsByPlacement: Map<String, String> = emptyMap(),
) {
    fun getOffering(identifier: String): Offering? = all[identifier]

    fun getCurrentOfferingForPlacement(placementId: String): Offering? =
        offeringIdsByPlacement[placementId]?.let { all[it] }
}
