package app.promo

import analytics.AnalyticsEvent as AnalyticEvent

internal suspend fun PromoViewModel.invokePromoUseCase(promoId: String) {
    val result = usePromoUseCase.logIn(promoId)
    result.fold(
        onSuccess = {
            analyticManager.logEvent(AnalyticEvent.UsePromo)
            eventChannel.emit(PromoSuccess)
        },
        onFailure = { eventChannel.emit(PromoFailure(it)) },
    )
}
