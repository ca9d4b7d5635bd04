/*
 * On each Choreographer frame, doFrame posts a FrameResumeTask with the callback, host and frame
 * data to the front of the host's handler queue. That task runs before messages already waiting
 * there, and the frame time is ignored.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

public final class FrameDispatchCallback implements Choreographer.FrameCallback {
    public final kk0 frameCallbackData;
    public final CoroutineScope2 callback;
    public final FrameHost host;

    public FrameDispatchCallback(FrameHost host, CoroutineScope2 callback, kk0 frameCallbackData) {
        this.host = host;
        this.callback = callback;
        this.frameCallbackData = frameCallbackData;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        FrameHost currentHost = this.host;
        ((Handler)currentHost.handler).postAtFrontOfQueue(new FrameResumeTask(0, this.callback, currentHost, this.frameCallbackData));
    }
}
