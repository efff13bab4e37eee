/*
 * Holds one package row ready for display: the package, a related package, selection state,
 * display texts and period label settings.
 */
package app.paywall.items

import com.revenuecat.purchases.Package

data class PackageUiModel(
    val relativePackage: Package,
    val aPackage: Package,
    val isSelected: Boolean,
    val description: String,
    val benefit: String,
    val name: String,
    val price: String,
    val relativePrice: String,
    val relativePeriodStrRes: Int,
    val relativePeriodIsVisible: Boolean
)
