/*
 * Continuation that resumes RemoteLoader.load. invokeSuspend records the result it was resumed
 * with and sets the top bit of label while keeping the other bits. It then calls load again with
 * null arguments and this continuation.
 */
package unnamed;

import org.json.JSONException;

public final class SuspendContinuation2 extends ContinuationBase {
    public final RemoteLoader owner;
    public int label;
    public Object result;

    public SuspendContinuation2(RemoteLoader owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) throws JSONException, RequestException {
        this.result = o;
        this.label |= 0x80000000;
        return owner.load(null, null, null, null, null, this);
    }
}
