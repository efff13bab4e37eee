/*
 * Saves the suspended state of AuthenticateUseCase.execute, with Session and Stream slots, the
 * latest result and a label, and re-enters execute when resumed.
 */
package app.pipeline;

import sessions.Session;

import app.sync.AuthenticateUseCase;

import streams.Stream;

public final class FetchContinuation extends H8.c_2 {
    public Session L$0;
    public Stream L$1;
    public Object result;
    public final AuthenticateUseCase this$0;
    public int label;

    public FetchContinuation(AuthenticateUseCase authenticateUseCase, H8.c_2 continuation) {
        super(continuation);
        this.this$0 = authenticateUseCase;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments go as null; only this continuation is passed with the call.
        return this.this$0.execute(null, null, this);
    }
}
