/*
 * Implements a one-argument suspend lambda whose body does no work: invoke runs a fresh copy on
 * the given continuation, and every path returns null.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearCoroutine extends H8.j implements Function1 {
    public ClearCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The copy's own result is discarded.
        new ClearCoroutine(1, continuation).j(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object j(Object obj) {
        G8.a_2 coroutineSingletons = G8.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.n(obj);
        return null;
    }
}
