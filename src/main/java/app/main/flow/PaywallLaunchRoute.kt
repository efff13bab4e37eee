/*
 * Launch route holding a paywall placement; toString prints PaywallLaunch(placement=...).
 */
package app.main.flow

import app.paywall.PaywallPlacement

data class PaywallLaunchRoute(val placement: PaywallPlacement) : LaunchRoute {
    override fun toString(): String = "PaywallLaunch(placement=$placement)"
}
