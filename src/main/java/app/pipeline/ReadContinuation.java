/*
 * Saves the suspended state of Step.read, with two Step slots, the latest result and a label, and
 * re-enters read when resumed.
 */
package app.pipeline;

public final class ReadContinuation extends H8.c_2 {
    public Step L$0;
    public Step L$1;
    public Object result;
    public final Step this$0;
    public int label;

    public ReadContinuation(Step step, H8.c_2 continuation) {
        super(continuation);
        this.this$0 = step;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(this);
    }
}
