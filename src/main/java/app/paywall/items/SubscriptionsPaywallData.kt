/*
 * Groups a paywall title with its package rows and benefit strings.
 */
package app.paywall.items

data class SubscriptionsPaywallData(val title: String, val packages: List<PackageUiModel>, val benefits: List<String>)
