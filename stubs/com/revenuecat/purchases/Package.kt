// Stand-in for RevenueCat's Package: a store product as offered in an offering.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

data class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
)
