/*
 * Collects promo events only while the sheet is started, restarting collection after each stop.
 */
package app.promo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callevel.videogen.ui.settings.promo.PromoBottomSheetFragment

internal suspend fun PromoBottomSheetFragment.launchPromoFlow() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPromoFlow()
    }
}
