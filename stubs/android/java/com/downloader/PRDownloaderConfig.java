/* Stand-in for PRDownloader's configuration (library not served by the registry). */
package com.downloader;

public class PRDownloaderConfig {
    public final boolean databaseEnabled;
    public final int readTimeout;
    public final int connectTimeout;
    public final String userAgent;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
        userAgent = builder.userAgent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        boolean databaseEnabled = false;
        int readTimeout = 20_000;
        int connectTimeout = 20_000;
        String userAgent = "PRDownloader";

        /** Remembers unfinished downloads across runs (see PRDownloader.getDownloadRequests). */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
