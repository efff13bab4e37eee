/*
 * Passes each event the promo view model emits to the sheet's onEvent handler.
 */
package app.promo

import com.callevel.videogen.ui.settings.promo.PromoBottomSheetFragment

internal suspend fun PromoBottomSheetFragment.collectPromoFlow() {
    viewModel.eventFlow.collect(::onEvent)
}
