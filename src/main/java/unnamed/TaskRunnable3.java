/*
 * Calls the target's a() either directly or, in mode 0, by posting a mode 1 copy of itself to the
 * target's executor c, so a() runs on that executor instead of on the caller's thread. Any mode
 * other than 0 runs a() immediately.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdyf;

public final class TaskRunnable3 implements Runnable
{
    public final int mode;
    public final zzdyf target;

    public TaskRunnable3(final zzdyf target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.target.a();
                return;
            }
            case 0: {
                this.target.c.execute(new TaskRunnable3(this.target, 1));
                return;
            }
            case 1: {
                this.target.a();
                return;
            }
        }
    }
}
