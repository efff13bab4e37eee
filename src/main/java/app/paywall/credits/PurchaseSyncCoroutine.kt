package app.paywall.credits

import app.base.LoadState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.PurchasesException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Builds the credits paywall's data from the offering into the view model's state: Success, or
// Error with the configuration error, which is logged and recorded.
class PurchaseSyncCoroutine(val owner: PaywallCreditViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlowHolder = owner.uiState
        try {
            val buildCreditData = PaywallCreditViewModel.buildCreditData(this.owner)
            do {
                val uiState = stateFlowHolder.value
            } while (!stateFlowHolder.compareAndSet(uiState, uiState.copy(data = buildCreditData, state = LoadState.Success, error = null)))
        } catch (e: PurchasesException) {
            Timber.tag("PurchaseDebug").e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            do {
                val uiState2 = stateFlowHolder.value
            } while (!stateFlowHolder.compareAndSet(uiState2, uiState2.copy(state = LoadState.Error, error = e)))
        }
    }
}
