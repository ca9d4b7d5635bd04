/*
 * Mutable per-track sample bookkeeping: timing, count and state fields plus arrays of timestamps,
 * sizes, offsets, durations and flags, all of which start with length zero.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeu;

public final class TrackSampleState {
    public long startTime;
    public long endTime;
    public int count;
    public int size;
    public boolean dirty;
    public boolean locked;
    public long lastTimestamp;
    public boolean finished;
    public Object cache;
    public Object buffer;
    public long[] timestamps;
    public int[] sizes;
    public int[] offsets;
    public long[] durations;
    public boolean[] flags;
    public boolean[] sync;
    public final Object lock;

    public TrackSampleState(int p1) {
        // Only 1 selects a zzeu as the lock object; every other value, 0 and negatives included,
        // gets a ParsableByteArray.
        if (p1 == 1) {
            this.timestamps = new long[0];
            this.sizes = new int[0];
            this.offsets = new int[0];
            this.durations = new long[0];
            this.flags = new boolean[0];
            this.sync = new boolean[0];
            this.lock = new zzeu();
            return;
        }
        // Zero-length arrays hold no sample slots until they are replaced.
        this.timestamps = new long[0];
        this.sizes = new int[0];
        this.offsets = new int[0];
        this.durations = new long[0];
        this.flags = new boolean[0];
        this.sync = new boolean[0];
        this.lock = new ParsableByteArray();
    }
}
