/*
 * Runs promo redemption and publishes its results through a read-only shared flow.
 */
package app.promo

import analytics.AnalyticManager
import app.base.ViewModelBase
import app.startup.UsePromoUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PromoViewModel(val usePromoUseCase: UsePromoUseCase, val analyticManager: AnalyticManager) : ViewModelBase() {

    /**
     * With no replay or buffer, results emitted while no collector is active are dropped.
     */
    val eventChannel = MutableSharedFlow<PromoResult>()

    val eventFlow = eventChannel.asSharedFlow()

    suspend fun redeemPromoCode(promoCode: String) = invokePromoUseCase(promoCode)
}
