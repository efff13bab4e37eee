package app.paywall.cancel

import app.base.LoadState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Builds the cancel offer from the offering into the view model's state: Success, or Error with
// the configuration error, which is logged and recorded.
class PaywallCancelSyncCoroutine(val owner: PaywallCancelViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = owner.stateFlow
        try {
            val data = PaywallCancelViewModel.buildPaywallData(owner)
            do {
                val uiState = stateFlow.value
            } while (!stateFlow.compareAndSet(uiState, uiState.copy(data = data, state = LoadState.Success, error = null)))
        } catch (e: PurchasesException) {
            Timber.tag("PurchaseDebug").e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            do {
                val uiState = stateFlow.value
            } while (!stateFlow.compareAndSet(uiState, uiState.copy(state = LoadState.Error, error = e)))
        }
    }
}
