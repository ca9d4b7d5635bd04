/*
 * Suspension frame for zzgdh.g. invokeSuspend stores the resumed result, sets the top bit of label
 * (0x80000000), then calls zzgdh.g with the owner and this frame and returns whatever that call
 * returns.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class AsyncContinuation extends ContinuationBase {
    public SuspendState state;
    public Object result;
    public int label;
    public long timestamp;
    public final zzgdh owner;

    public AsyncContinuation(zzgdh owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return zzgdh.g(this.owner, this);
    }
}
