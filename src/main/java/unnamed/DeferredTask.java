/*
 * Two-step runnable: step 0 hands a step-1 copy to the executor from owner.a.c(), and any other
 * step calls owner.i6(5).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfhk;

public final class DeferredTask implements Runnable {
    public final int step;
    public final zzfhk owner;

    public DeferredTask(zzfhk owner, int i) {
        this.step = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.step;
        zzfhk owner = this.owner;
        switch (i) {
            case 0:
                owner.a.c().execute(new DeferredTask(owner, 1));
                return;
            // Every step other than 0 lands here, not only step 1.
            default:
                owner.i6(5);
                return;
        }
    }
}
