/*
 * Generation outcome that holds only a paywall placement and nothing else.
 */
package app.generate

import app.paywall.PaywallPlacement

data class Paywall(val placement: PaywallPlacement) : GenerateOutcome
