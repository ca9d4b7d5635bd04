/*
 * Wraps a sample stream and shifts its timeline by offsetUs: positions going in are reduced by the
 * offset, and timestamps coming out are raised by it.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream stream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream sampleStream, long j) {
        this.stream = sampleStream;
        this.offsetUs = j;
    }

    @Override // unnamed.SampleStream
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        return this.stream.skipData(j - this.offsetUs);
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override // unnamed.SampleStream
    public final int readData(FormatInfoHolder formatHolder, SampleBuffer buffer, int i) {
        int readResult = this.stream.readData(formatHolder, buffer, i);
        // Only a -4 result has its buffer time shifted; for example, offset 1000 turns a sample
        // read at 4000 into 5000, matching skipData(5000) asking the inner stream for 4000.
        if (readResult == -4) {
            buffer.timeUs += this.offsetUs;
        }
        return readResult;
    }
}
