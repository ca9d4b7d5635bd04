/*
 * Catching future whose fallback is an AsyncFunction: doFallback applies the function to the
 * throwable and returns the resulting future, and setResult installs that future through setFuture
 * instead of storing a plain value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncTransformFuture extends AbstractCatchingFuture {
    public AsyncTransformFuture(ListenableFuture input, Class bondClientCallback, Object metricsLogger) {
        super(input, bondClientCallback, metricsLogger);
    }

    @Override
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    @Override
    public final Object doFallback(Object obj, Throwable th) throws IOException {
        AsyncFunction function = (AsyncFunction) obj;
        ListenableFuture future = function.apply(th);
        // A null from apply is rejected here, with the function filled into the message's %s
        // placeholder.
        ArrayUtils.checkNotNull(future, function, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return future;
    }
}
