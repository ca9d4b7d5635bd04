/*
 * Adds seeking to a byte-ordered input stream by marking the start of the stream and resetting to
 * that mark whenever a seek goes backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        // Streams without mark/reset support are refused through Utils.throwIllegalArgument.
        if (!stream.markSupported()) {
            Utils.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // A read limit of Integer.MAX_VALUE keeps the start mark valid for as far as the stream
        // allows.
        this.stream.mark(Integer.MAX_VALUE);
    }

    // Seeking backwards rewinds to the start mark, then skips forward to the target.
    public final void seekTo(long target) throws IOException {
        int i = this.position;
        // Example: at position 100, target 40 resets and then skips 40, while target 150 skips 50.
        // Targets are cast to int before skipping.
        if (i > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= i;
        }
        skipFully((int) target);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
