// Stand-in for RevenueCat's PackageType: the kind of a package in an offering.
package com.revenuecat.purchases

enum class PackageType {
    UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY
}
