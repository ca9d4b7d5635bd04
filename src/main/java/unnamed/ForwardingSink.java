/*
 * Sink decorator that passes close, flush, timeout and write straight through to the wrapped sink.
 * Subclasses can override close, flush and write, but timeout and toString are final.
 */
package unnamed;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink sink) {
        this.delegate = sink;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    @Override
    public void write(Buffer buffer, long j) {
        this.delegate.write(buffer, j);
    }
}
