/*
 * Forwards writes to a delegate sink while enforcing a declared body length. It reports the end or
 * failure of the body to the exchange once. An expectedLength of -1 means no limit. IOExceptions
 * from the delegate pass through processError before they are rethrown, and all throwables leave
 * through sneakyThrow, so the overridden methods need no throws clause.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class LengthLimitedSink extends ForwardingSink {
    /**
     * Set by the first processError call, so the exchange hears about the body's end only once.
     */
    public boolean errorReported;
    /**
     * Running total of bytes accepted by the delegate; it is compared against expectedLength on
     * write and on close.
     */
    public long bytesWritten;
    public boolean closed;
    public final Exchange connection;
    public final long expectedLength;
    public final boolean streaming;
    /**
     * Starts equal to streaming, so the first-write check below runs only for streaming sinks.
     */
    public boolean firstWrite;

    public LengthLimitedSink(Exchange connection, Sink delegate, long expectedLength, boolean streaming) {
        super(delegate);
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.connection = connection;
        this.expectedLength = expectedLength;
        this.streaming = streaming;
        this.firstWrite = streaming;
    }

    /**
     * The first call reports to Exchange.bodyComplete and returns its result; later calls hand
     * back the given error unchanged. After a successful close, close passes null.
     */
    public final IOException processError(IOException error) {
        if (errorReported) {
            return error;
        }
        errorReported = true;
        return Exchange.bodyComplete(connection, streaming, error, 0x4);
    }

    @Override
    public void close() {
        try {
            // Repeated closes return at once, and the length check runs only on the first close.
            if (closed) {
                return;
            }
            closed = true;
            long expected = expectedLength;
            // Example: expectedLength 100 with 60 bytes written makes close throw, so a short body
            // is not closed silently.
            if (expected != -1L && bytesWritten != expected) {
                throw new ProtocolException("unexpected end of stream");
            }
            try {
                // Lets the IOException handler below compile.
                if (false) {
                    throw (IOException) null;
                }
                super.close();
                processError(null);
            } catch (IOException ex) {
                // The error goes through processError before it is rethrown; a null result becomes
                // a NullPointerException.
                IOException transformed = processError(ex);
                if (transformed == null) {
                    throw new NullPointerException();
                }
                throw transformed;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.flush();
            } catch (IOException ex) {
                IOException transformed = processError(ex);
                if (transformed == null) {
                    throw new NullPointerException();
                }
                throw transformed;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(Buffer3 source, long byteCount) {
        try {
            if (source == null) {
                throw new NullPointerException();
            }
            // Writing after close raises an illegal-state error through Errors.illegalState.
            if (closed) {
                Errors.illegalState("closed");
                return;
            }
            long expected = expectedLength;
            // Example: expectedLength 100, 90 bytes written and byteCount 20 give 110, so the
            // write is refused with both counts and nothing reaches the delegate.
            if (expected == -1L || bytesWritten + byteCount <= expected) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (firstWrite) {
                        firstWrite = false;
                        // On the first write of a streaming body, the call's defaultSettings must
                        // be present, or a NullPointerException stops the write.
                        Object defaultSettings = ((Http2Settings) connection.call).defaultSettings;
                        if (defaultSettings == null) {
                            throw new NullPointerException();
                        }
                    }
                    delegate.write(source, byteCount);
                    // The total grows only after the delegate accepts the bytes, so a failed write
                    // does not change it.
                    bytesWritten += byteCount;
                } catch (IOException ex) {
                    IOException transformed = processError(ex);
                    if (transformed == null) {
                        throw new NullPointerException();
                    }
                    throw transformed;
                }
            } else {
                throw new ProtocolException("expected " + expectedLength + " bytes but received " + (bytesWritten + byteCount));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
