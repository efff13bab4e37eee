/*
 * Implements a one-argument suspend lambda that captures a key string and completes with that same
 * key, including when it is null.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LookupCoroutine extends H8.j implements Function1 {
    public final String $key;

    public LookupCoroutine(String str, Continuation continuation) {
        super(1, continuation);
        this.$key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The fresh copy carries the same key, so each call yields the captured value on the given
        // continuation.
        return new LookupCoroutine(this.$key, continuation).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        G8.a_2 coroutineSingletons = G8.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.n(obj);
        return this.$key;
    }
}
