package app.paywall.credits;

import a9.StateFlowHolder;

import com.revenuecat.purchases.PurchasesException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.LoadState;

public final class PurchaseSyncCoroutine extends H8.j implements Function2 {
    public final PaywallCreditViewModel owner;

    public PurchaseSyncCoroutine(PaywallCreditViewModel paywallCreditViewModel, F8.c_2 continuation) {
        super(2, continuation);
        this.owner = paywallCreditViewModel;
    }

    @Override
    public final F8.c_2 d(F8.c_2 continuation, Object obj) {
        return new PurchaseSyncCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseSyncCoroutine) d((F8.c_2) continuation, (X8.x_2) obj)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        StateFlowHolder stateFlowHolder = this.owner.uiState;
        G8.a_2 coroutineSingletons = G8.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.n(result);
        try {
            PaywallCreditData buildCreditData = PaywallCreditViewModel.buildCreditData(this.owner);
            Object uiState;
            do {
                uiState = stateFlowHolder.getValue();
            } while (!stateFlowHolder.compareAndSet(uiState, PaywallCreditUiState.copy$default((PaywallCreditUiState) uiState, buildCreditData, LoadState.Success, null, 4)));
        } catch (PurchasesException e) {
            H9.b_2 tree = H9.d_2.a;
            tree.g("PurchaseDebug");
            tree.b(e);
            L4.g_2.q().a(e);
            Object uiState2;
            do {
                uiState2 = stateFlowHolder.getValue();
            } while (!stateFlowHolder.compareAndSet(uiState2, PaywallCreditUiState.copy$default((PaywallCreditUiState) uiState2, null, LoadState.Error, e, 5)));
        }
        return Unit.INSTANCE;
    }
}
