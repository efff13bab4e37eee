/*
 * Runs as a three-argument suspend lambda in one of two modes set by the constructor. Mode 0
 * throws the throwable passed to invoke as an Apollo exception, and mode 1 ignores it and closes
 * the stored Sink with no cause. Each invoke runs j on a fresh instance bound to the given
 * continuation.
 */
package app.sync;

import X8.Sink;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloParseException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ErrorHandlingCoroutine extends H8.j implements Function3 {
    /**
     * Holds the Sink in mode 1; in mode 0 it stays null until invoke stores the throwable in the
     * fresh copy.
     */
    public Object L$0;
    // 0: rethrows the failure as a GraphQL error, 1: closes the sink
    public final int kind;

    public ErrorHandlingCoroutine(int i, Continuation continuation) {
        super(i, continuation);
        this.kind = 0;
    }

    public ErrorHandlingCoroutine(Sink sink, Continuation continuation) {
        super(3, continuation);
        this.kind = 1;
        this.L$0 = sink;
    }

    @Override
    public final Object invoke(Object obj, Object cause, Object continuationArg) {
        Throwable th = (Throwable) cause;
        Continuation continuation = (Continuation) continuationArg;
        switch (this.kind) {
            case 0:
                ErrorHandlingCoroutine errorHandlingCoroutine = new ErrorHandlingCoroutine(3, continuation);
                errorHandlingCoroutine.L$0 = th;
                // always throws in this mode
                errorHandlingCoroutine.j(Unit.INSTANCE);
                // Reached only if j returned, which the mode-0 body never does.
                throw null;
            default:
                return new ErrorHandlingCoroutine((Sink) this.L$0, continuation).j(Unit.INSTANCE);
        }
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                com.bumptech.glide.d_2.n(obj);
                Throwable th = (Throwable) this.L$0;
                // Apollo exceptions propagate unchanged; any other throwable, such as an
                // IOException, becomes the cause of a parse exception with a fixed message.
                if (th instanceof ApolloException) {
                    throw ((ApolloException) th);
                }
                throw new ApolloParseException("Failed to parse GraphQL http network response", th);
            default:
                com.bumptech.glide.d_2.n(obj);
                ((Sink) this.L$0).close(null);
                return Unit.INSTANCE;
        }
    }
}
