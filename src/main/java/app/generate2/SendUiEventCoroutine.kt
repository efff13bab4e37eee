package app.generate2

import app.generate.Paywall

internal suspend fun GenerateViewModel.sendUiEventCoroutine(event: Paywall) {
    events.emit(event)
}
