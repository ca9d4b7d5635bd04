/*
 * Makes a deferred static call on an Oa owner chosen by kind and returns whatever that call
 * returns.
 */
package unnamed;

import com.inmobi.media.Oa;

public final class InvokeDispatcher implements ComposableAction {
    public final Oa owner;
    public final int kind;

    public InvokeDispatcher(Oa owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Oa owner2 = owner;
        switch (kind) {
            // Kind 0 passes "IncompleteLogFinalizer" as a second argument; other kinds use the
            // one-argument call.
            case 0:
                return Oa.a(owner2, "IncompleteLogFinalizer");
            default:
                return Oa.a(owner2);
        }
    }
}
