package unnamed;

import java.util.ArrayList;

/**
 * Holds the saved state of a suspended collect call and the value it was resumed with.
 */
public final class ContinuationState extends ContinuationBase {
    public ArrayList list;
    public int label;
    public final ListCollector owner;
    public Object result;

    public ContinuationState(ListCollector owner, SuspendCallback continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entering collect, so it is in place when collect runs.
        this.result = obj;
        // high bit marks a resumed call so collect continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
