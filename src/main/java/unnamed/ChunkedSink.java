/*
 * Writes a message body in HTTP chunked transfer coding onto the connection's buffered socket
 * sink. Each non-empty write becomes one chunk framed by a size line and CRLFs. Close sends the
 * zero-size terminating chunk, flushes, detaches the timeout and sets connection.state to 3. The
 * closed flag makes later close and flush calls do nothing and makes write fail through
 * Preconditions2.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public boolean closed;
    public final Http1Connection connection;
    public final ForwardingTimeout forwardingTimeout;

    public ChunkedSink(final Http1Connection connection) {
        super();
        this.connection = connection;
        final Object bufferedSink = this.connection.socket.sink;
        final Sink sink = ((RealBufferedSink) bufferedSink).sink;
        // The underlying sink's timeout is wrapped so that close can later swap the delegate for
        // Timeout.NONE.
        this.forwardingTimeout = new ForwardingTimeout(sink.timeout());
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        final Object bufferedSink = this.connection.socket.sink;
        ((RealBufferedSink) bufferedSink).writeUtf8("0\r\n\r\n");
        ((RealBufferedSink) bufferedSink).flush();
        // Detach the forwarding timeout and clear the previous delegate
        final ForwardingTimeout timeout = this.forwardingTimeout;
        // The old delegate is saved first, because after the swap timeout() no longer reaches it.
        final Timeout delegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        delegate.a();
        delegate.b();
        this.connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        final Object bufferedSink = this.connection.socket.sink;
        ((RealBufferedSink) bufferedSink).flush();
    }

    @Override
    public final Timeout timeout() {
        return this.forwardingTimeout;
    }

    @Override
    public final void write(final Buffer3 buffer3, final long byteCount) {
        buffer3.getClass();
        if (!this.closed) {
            // A zero count must return early: in chunked coding a chunk of size zero is the
            // terminator and would end the body.
            if (byteCount == 0L) {
                return;
            }
            final Object bufferedSink = this.connection.socket.sink;
            final RealBufferedSink realBufferedSink = (RealBufferedSink) bufferedSink;
            if (!realBufferedSink.closed) {
                // Chunk: size line, CRLF, data, CRLF
                realBufferedSink.b.S0(byteCount);
                realBufferedSink.c();
                realBufferedSink.writeUtf8("\r\n");
                realBufferedSink.write(buffer3, byteCount);
                realBufferedSink.writeUtf8("\r\n");
                return;
            }
            // The socket's own sink is already closed even though this sink is not.
            final String message = "closed";
            Preconditions2.fail(message);
            return;
        }
        final String message2 = "closed";
        Preconditions2.fail(message2);
    }
}
