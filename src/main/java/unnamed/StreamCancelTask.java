/*
 * Cancels one stream on a connection. invoke writes a reset with the CANCEL error code for
 * streamId, then removes that id from the connection's pendingRequests while holding the
 * connection's monitor. The two constructors differ only in the mode they store, and both modes
 * run the same steps.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask implements ComposableAction {
    public final List headers;
    public final int mode;
    public final StreamConnection connection;
    public final int streamId;

    public StreamCancelTask(StreamConnection connection, int streamId, List headers) {
        this.mode = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    public StreamCancelTask(StreamConnection streamTransport, int streamId, List headerBlock, boolean cancel) {
        this.mode = 1;
        this.connection = streamTransport;
        this.streamId = streamId;
        this.headers = headerBlock;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0: {
                StreamConnection transport = this.connection;
                int id = this.streamId;
                // If the connection has no observer, this throws NullPointerException before any
                // reset is written.
                transport.observer.getClass();
                try {
                    // resetStream may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // If this write throws IOException, the empty catch swallows it and the
                    // removal below is skipped. The id then stays in pendingRequests and invoke
                    // still returns normally.
                    transport.writer.resetStream(id, StreamErrorCode.CANCEL);
                    // Locking the connection object keeps this removal from interleaving with any
                    // other block synchronized on the same connection. The reset itself is written
                    // outside that lock.
                    synchronized(transport) {
                        transport.pendingRequests.remove(id);
                    }
                }
                catch(IOException unused) {
                }
                break;
            }
            default: {
                StreamConnection transport = this.connection;
                int id = this.streamId;
                transport.observer.getClass();
                try {
                    // resetStream may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same sequence as mode 0: a failed write leaves the id in pendingRequests.
                    transport.writer.resetStream(id, StreamErrorCode.CANCEL);
                    synchronized(transport) {
                        transport.pendingRequests.remove(id);
                    }
                }
                catch(IOException unused) {
                }
                break;
            }
        }
        return u79.a;
    }
}
