/*
 * Suspension frame for owner.f: invokeSuspend stores the resumed result, sets the top bit of label
 * (0x80000000), and calls owner.f with a null first argument and this frame.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    public int label;
    public ArrayList values;

    public ResultContinuation(ContinuationOwner owner, ContinuationCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.f(null, this);
    }
}
