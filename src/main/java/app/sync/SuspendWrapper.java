/*
 * Saves the latest result and a label for a suspended Stage.run, and re-enters run with a null
 * first argument when resumed.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends H8.c_2 {
    public Object result;
    public final Stage this$0;
    public int label;

    public SuspendWrapper(Stage stage, Continuation continuation) {
        super(continuation);
        this.this$0 = stage;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
