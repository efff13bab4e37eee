/*
 * Unchanging content of the credit paywall: title, package rows and benefit lines.
 */
package app.paywall.credits

import app.paywall.items.PackageUiModel

data class PaywallCreditData(
    val title: String,
    val packages: List<PackageUiModel>,
    val benefits: List<String>,
)
