/*
 * Seek index over parallel arrays of timestamps in microseconds and byte positions, plus a fixed
 * duration, data end offset and frame count. getSeekPoints maps a time to one or two table
 * entries, getTimeForOffset maps a byte offset back to a timestamp, and isSeekable always returns
 * true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzfm;

public final class SeekTable implements SeekIndex {
    /**
     * Read at the same index as positions, so entry i of each array describes one seek point.
     */
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEndOffset;
    public final int frameCount;

    public SeekTable(long[] timesUs, long[] positions, long durationUs, long dataEndOffset, int frameCount) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndOffset = dataEndOffset;
        this.frameCount = frameCount;
    }

    @Override
    public zzahi getSeekPoints(long timeUs) {
        long[] timestamps = this.timesUs;
        int idx = zzfm.s(timestamps, timeUs, true);
        zzahl first = new zzahl(timestamps[idx], this.positions[idx]);
        // When the chosen entry lies before the requested time and is not the last, the entry
        // after it is returned as the second point; otherwise the single point is returned twice.
        if (timestamps[idx] < timeUs && idx != timestamps.length - 1) {
            int nextIdx = idx + 1;
            zzahl second = new zzahl(timestamps[nextIdx], this.positions[nextIdx]);
            return new zzahi(first, second);
        }
        return new zzahi(first, first);
    }

    @Override
    public long getTimeForOffset(long offset) {
        // Looks up by byte position and returns the timestamp at the same index.
        int idx = zzfm.s(this.positions, offset, true);
        return this.timesUs[idx];
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public long getDataEndOffset() {
        return dataEndOffset;
    }

    @Override
    public long zza() {
        return durationUs;
    }
}
