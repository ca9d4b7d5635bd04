/* Stand-in for PRDownloader's core (library not served by the registry): holds the executors. */
package com.downloader.core;

public class Core {
    private static Core instance;
    private final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static synchronized Core getInstance() {
        if (instance == null) instance = new Core();
        return instance;
    }

    public ExecutorSupplier getExecutorSupplier() {
        return executorSupplier;
    }
}
