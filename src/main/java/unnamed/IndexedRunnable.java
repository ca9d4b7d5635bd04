/*
 * Runs one of four static calls on the held executor, chosen by the index fixed at construction.
 */
package unnamed;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final j executor;

    public IndexedRunnable(j executor, int i) {
        this.index = i;
        this.executor = executor;
    }

    @Override
    public final void run() {
        int i = this.index;
        j executor = this.executor;
        // 0 calls AnalyticsClient.a, 1 calls j.c and 2 calls j.a; every other index, negatives
        // included, calls j.b.
        switch (i) {
            case 0:
                AnalyticsClient.a(executor);
                return;
            case 1:
                j.c(executor);
                return;
            case 2:
                j.a(executor);
                return;
            default:
                j.b(executor);
                return;
        }
    }
}
