package app.main.flow

import app.paywall.PaywallPlacement as GenerateViewModel

data class PaywallLaunchRoute(val placement: GenerateViewModel) : LaunchRoute {
    override fun toString(): String = "PaywallLaunch(placement=$placement)"
}
