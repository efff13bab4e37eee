/*
 * Carries a purchase sync outcome through the settings view model's event flow.
 */
package app.databinding.settings

import app.startup.SubscriptionResult

data class RestoreResult(val syncResult: SubscriptionResult)
