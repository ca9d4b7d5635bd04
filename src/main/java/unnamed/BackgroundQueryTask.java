/*
 * Runs a query on the request's renderer cache backend and posts the integer result back through
 * TaskRunner, inside a QueryResultRunnable that also carries this task.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class BackgroundQueryTask extends TaskBase {
    public final QueryRequest request;
    public final Callback callback;

    public BackgroundQueryTask(QueryRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void execute() {
        AdRenderer renderer = request.renderer;
        String k = StringFog.decrypt("", "");
        StringBuilder sb = new StringBuilder();
        String resolved = Texts.concat(request.context, k, sb);
        QueryCache cache = (QueryCache) renderer.cache;
        // A missing cache stops the task with a NullPointerException before any query runs or any
        // result is posted.
        if (cache == null) {
            throw new NullPointerException();
        }
        // Stays 0 when the backend query throws, so a failed query still posts a result instead of
        // propagating the error.
        int result = 0;
        try {
            result = ((QueryBackend) cache.backend).query(resolved);
        } catch (Throwable ignored) {
            // fallback result
        }
        TaskRunner.post(new QueryResultRunnable(this, result));
    }
}
