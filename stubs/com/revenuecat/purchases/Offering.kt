// Stand-in for RevenueCat's Offering: an id, its packages and the metadata set for it in the
// RevenueCat dashboard (here: in offerings.json).
package com.revenuecat.purchases

data class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>,
) {
    fun getMetadataString(key: String, default: String): String = metadata[key] as? String ?: default

    @Throws(NoSuchElementException::class)
    fun getPackage(packageIdentifier: String): Package =
        availablePackages.firstOrNull { it.identifier == packageIdentifier }
            ?: throw NoSuchElementException("No package with identifier $packageIdentifier in offering $identifier")
}
