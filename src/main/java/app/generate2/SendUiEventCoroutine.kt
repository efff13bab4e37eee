/*
 * Emits a paywall event on the same flow that carries generation outcomes.
 */
package app.generate2

import app.generate.Paywall

internal suspend fun GenerateViewModel.sendEvent(event: Paywall) {
    events.emit(event)
}
