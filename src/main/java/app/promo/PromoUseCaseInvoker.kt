/*
 * Redeems a promo code, logs an analytics event on success, and emits either success or the
 * wrapped failure to listeners.
 */
package app.promo

import analytics.AnalyticsEvent as AnalyticEvent

internal suspend fun PromoViewModel.invokePromoUseCase(promoCode: String) {
    val result = usePromoUseCase.logIn(promoCode)
    result.fold(
        onSuccess = {
            analyticManager.logEvent(AnalyticEvent.UsePromo)
            eventChannel.emit(PromoSuccess)
        },
        onFailure = { eventChannel.emit(PromoFailure(it)) },
    )
}
