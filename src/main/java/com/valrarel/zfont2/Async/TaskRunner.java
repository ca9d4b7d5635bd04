/*
 * Runs a Callable off the main thread and hands its outcome to a Callback on the main looper. Each
 * instance owns a pool of at most one thread fed by an unbounded queue, so tasks given to the same
 * instance run one after another.
 */
package com.valrarel.zfont2.Async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner {
    public final ExecutorService executor;
    public final Handler mainHandler;

    public interface Callback<R> {
        void onSuccess(R result);
        void onFailure(String error);
    }

    public TaskRunner() {
        // With core size 0 and keep-alive 0, a worker starts when a task is queued and exits once
        // the queue is empty; the executor is never shut down here.
        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>()); // Single thread for serial execution
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final <R> void execute(Callable<R> callable, Callback<R> callback) {
        Runnable backgroundRunnable = ()-> {
            // Run in background thread
            R result = null;
            Exception error = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                error = e;
            }

            // Post result back to main thread
            R finalResult = result;
            // The failure text falls back to toString() when the message is null, so onFailure
            // always gets non-null text; a null result with no exception still goes to onSuccess.
            String finalError = error != null ? (error.getMessage() != null ? error.getMessage() : error.toString()) : null;
            mainHandler.post(() -> {
                if (finalError != null) {
                    callback.onFailure(finalError);
                } else {
                    callback.onSuccess(finalResult);
                }
            });
        };

        executor.execute(backgroundRunnable);
    }
}
