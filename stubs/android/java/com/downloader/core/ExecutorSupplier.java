/* Stand-in for PRDownloader's executors (library not served by the registry): a pool for the
 * downloads, the main thread for the callbacks. */
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorSupplier {
    private final ExecutorService downloadTasks = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private final Executor mainThreadTasks = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public ExecutorService forDownloadTasks() {
        return downloadTasks;
    }

    public Executor forMainThreadTasks() {
        return mainThreadTasks;
    }
}
