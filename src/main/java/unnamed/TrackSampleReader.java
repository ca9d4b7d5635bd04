/*
 * Follows one track's samples and hands output a first byte, an IV and optional subsample data for
 * the current sample. reset clears the shared FragmentTable and the position counters, while
 * advance steps sampleIndex and, when encrypted, the run counters over table.sizes. getSampleFlags
 * and writeSample read the sample at sampleIndex and both depend on currentDrmInfo, which takes
 * its entry from table.buffer or from format.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagg;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzamx;
import com.google.android.gms.internal.ads.zzamz;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzv;

public final class TrackSampleReader {
    public final zzaht output;
    public zzamz format;
    public SampleDefaults sampleHolder;
    public zzv initialFormat;
    public zzv currentFormat;
    public final FragmentTable table;
    public final zzeu headerBuffer;
    public final zzeu prefixBuffer;
    public final zzeu scratchBuffer;
    public int sampleIndex;

    public int pendingCount;
    /**
     * runIndex picks the entry of table.sizes being counted and repeatIndex counts samples within
     * it; advance keeps repeatIndex below that entry.
     */
    public int runIndex;
    public int repeatIndex;
    public boolean encrypted;

    public TrackSampleReader(zzaht output, zzamz format, SampleDefaults sampleHolder, zzv initialFormat) {
        this.output = output;
        this.initialFormat = initialFormat;
        FragmentTable blackBoxTimestamps = new FragmentTable(1);
        this.table = blackBoxTimestamps;
        this.headerBuffer = new zzeu();
        this.prefixBuffer = new zzeu(1);
        this.scratchBuffer = new zzeu();
        // initialFormat becomes currentFormat only when this check on it passes; otherwise it is
        // passed to output right away.
        if (zzagg.a(initialFormat.o)) {
            this.currentFormat = initialFormat;
        }
        this.format = format;
        this.sampleHolder = sampleHolder;
        if (this.currentFormat == null) {
            output.d(this.initialFormat);
        }
        reset();
    }

    public final void reset() {
        FragmentTable table = this.table;
        table.size = 0;
        table.lastTimestamp = 0L;
        table.dirty = false;
        table.finished = false;
        table.locked = false;
        table.buffer = null;
        this.sampleIndex = 0;
        this.pendingCount = 0;
        this.runIndex = 0;
        this.repeatIndex = 0;
        this.encrypted = false;
    }

    public final int getSampleFlags() {
        int i = 0;
        if (!this.encrypted) {
            i = this.format.g[this.sampleIndex];
        } else if (this.table.flags[this.sampleIndex]) {
            i = 1;
        }
        // Any resolved entry adds bit 0x40000000 on top of the per-sample flags.
        if (currentDrmInfo() != null) {
            i |= 0x40000000;
        }
        return i;
    }

    public final boolean advance() {
        this.sampleIndex++;
        if (!this.encrypted) {
            return false;
        }
        int repeatIndexNew = this.repeatIndex + 1;
        this.repeatIndex = repeatIndexNew;
        int[] sizes = this.table.sizes;
        int runIndexCurr = this.runIndex;
        // With sizes[0] = 3, the first two calls return true and the third resets repeatIndex,
        // moves to run 1 and returns false.
        if (repeatIndexNew == sizes[runIndexCurr]) {
            this.runIndex = runIndexCurr + 1;
            this.repeatIndex = 0;
            return false;
        }
        return true;
    }

    // Writes the signal byte, the IV and, if needed, the subsample data; returns the bytes written.
    public final int writeSample(int sampleSize, int clearHeaderSize) {
        zzamx drm = currentDrmInfo();
        if (drm == null) {
            return 0;
        }
        int size = 0;
        int ivSize = drm.d;
        zzeu ivBuffer;
        // A nonzero size means the IV comes from the buffer held in table.lock; with zero, the
        // entry's array is loaded into scratchBuffer and its length is used instead.
        if (ivSize != 0) {
            ivBuffer = (zzeu) this.table.lock;
        } else {
            byte[] iv = drm.e;
            int length = iv.length;
            zzeu sb = this.scratchBuffer;
            sb.z(length, iv);
            ivSize = iv.length;
            ivBuffer = sb;
        }
        int sampleIdx = this.sampleIndex;
        // Subsample data follows when the table is finished and marks this sample in sync, or when
        // a clear header length is given.
        boolean isKeyframe = this.table.finished && this.table.sync[sampleIdx];
        boolean subsampleNeeded = isKeyframe || clearHeaderSize != 0;
        // The first byte is ivSize with 128 added when subsample data follows, so ivSize 8 gives
        // 136, or 8 alone.
        int offset = (1 == (subsampleNeeded ? 1 : 0) ? 128 : 0) | ivSize;
        zzeu sb = this.prefixBuffer;
        sb.a[0] = (byte) offset;
        sb.E(0);
        zzaht output = this.output;
        output.f(sb, 1, 1);
        output.f(ivBuffer, ivSize, 1);
        if (!subsampleNeeded) {
            size = ivSize + 1;
        } else {
            zzeu headerBuffer = this.headerBuffer;
            if (!isKeyframe) {
                // Without a table, an 8-byte block is built: 0 and 1, then the clear header length
                // as 16 bits big-endian, then sampleSize as 32 bits big-endian.
                headerBuffer.y(8);
                byte[] data = headerBuffer.a;
                data[0] = 0;
                data[1] = 1;
                data[2] = (byte) ((clearHeaderSize >> 8) & 255);
                data[3] = (byte) (clearHeaderSize & 255);
                data[4] = (byte) ((sampleSize >> 24) & 255);
                data[5] = (byte) ((sampleSize >> 16) & 255);
                data[6] = (byte) ((sampleSize >> 8) & 255);
                data[7] = (byte) (sampleSize & 255);
                output.f(headerBuffer, 8, 1);
                size = ivSize + 9;
            } else {
                size = ivSize + 1;
                zzeu tableBuffer = (zzeu) this.table.lock;
                int subsampleCount = tableBuffer.L();
                tableBuffer.G(-2);
                // tableSize is 2 plus 6 per counted entry, so 3 entries give 20 bytes.
                int tableSize = (subsampleCount * 6) + 2;
                if (clearHeaderSize != 0) {
                    headerBuffer.y(tableSize);
                    byte[] data = headerBuffer.a;
                    tableBuffer.H(0, data, tableSize);
                    // A clear header length is added to the big-endian 16-bit value at bytes 2 and
                    // 3 of a copy, so bytes 1,0 plus 8 become 1,8; with none, the table buffer is
                    // sent unchanged.
                    int value = ((data[2] & 0xff) << 8 | data[3] & 0xff) + clearHeaderSize;
                    data[2] = (byte) ((value >> 8) & 255);
                    data[3] = (byte) (value & 255);
                } else {
                    headerBuffer = tableBuffer;
                }
                output.f(headerBuffer, tableSize, 1);
                size = size + tableSize;
            }
        }
        // The count is 1 + ivSize, plus 8 or tableSize when subsample data was written.
        return size;
    }

    public final zzamx currentDrmInfo() {
        if (this.encrypted) {
            FragmentTable table = this.table;
            SampleDefaults splitTable = (SampleDefaults) table.cache;
            int tableLength = splitTable.descriptionIndex;
            String id = zzfm.a;
            zzamx drm = (zzamx) table.buffer;
            if (drm == null) {
                zzamx[] drmArray = format.a.n;
                if (drmArray == null) {
                    drm = null;
                } else {
                    drm = drmArray[tableLength];
                }
            }
            // An entry from table.buffer takes precedence over the one indexed in format by
            // descriptionIndex; either is returned only when its flag checked here is set.
            if (drm != null && drm.a) {
                return drm;
            }
        }
        return null;
    }
}
