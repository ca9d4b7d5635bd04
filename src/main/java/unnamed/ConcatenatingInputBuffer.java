/*
 * Batches several decoder input buffers into one by copying their bytes into this buffer's data.
 * It keeps the first buffer's timestamp in timeUs and the last one's in lastTimeUs. appendBuffer
 * refuses a buffer once maxCount buffers are held or the total bytes would pass 3,072,000, and
 * clear starts a new batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ConcatenatingInputBuffer extends DecoderInputBuffer {
    public int bufferCount;
    public int maxCount;
    public long lastTimeUs;
    @Override
    public final void clear() {
        super.clear();
        // Resetting the count makes the next appendBuffer treat its buffer as the first of a new
        // batch.
        this.bufferCount = 0;
    }

    public final boolean appendBuffer(DecoderInputBuffer buffer) {
        Assertions.checkArgument(!buffer.hasFlag(1073741824));
        Assertions.checkArgument(!buffer.hasFlag(268435456));
        Assertions.checkArgument(!buffer.hasFlag(4));
        // Limits apply only once something is held, so the first buffer is always accepted.
        // Example: with 3,000,000 bytes written, a buffer with 100,000 remaining gives 3,100,000 >
        // 3,072,000 and is refused.
        if (hasPendingBuffers()) {
            if (this.bufferCount >= this.maxCount) {
                return false;
            }
            if (!(buffer.data == null || this.data == null)) {
                int position = this.data.position();
                ByteBuffer byteBuffer = buffer.data;
                if (byteBuffer.remaining() + position > 3072000) {
                    return false;
                }
            }
        }
        // Only the first buffer of a batch sets timeUs and, when it carries flag 1, sets flags to
        // 1.
        if (this.bufferCount++ == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer2 = buffer.data;
        if (byteBuffer2 != null) {
            // Space for the remaining byte count is requested before copying; put advances the
            // source buffer's position to its limit.
            ensureSpaceForWrite(byteBuffer2.remaining());
            this.data.put(byteBuffer2);
        }
        this.lastTimeUs = buffer.timeUs;
        return true;
    }

    public final boolean hasPendingBuffers() {
        return this.bufferCount > 0;
    }

    public ConcatenatingInputBuffer(int i) {
        super(i);
    }
}
