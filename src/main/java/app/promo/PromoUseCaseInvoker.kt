package app.promo

import analytics.AnalyticEvent

internal suspend fun PromoViewModel.invokePromoUseCase(promoId: String) {
    val result = usePromoUseCase(promoId)
    result.fold(
        onSuccess = {
            analyticManager.logEvent(AnalyticEvent.UsePromo)
            eventChannel.emit(PromoSuccess)
        },
        onFailure = { eventChannel.emit(PromoFailure(it)) },
    )
}
