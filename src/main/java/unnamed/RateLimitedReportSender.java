/*
 * Sends crash reports through a transport and tracks a rate level from how full its work queue is.
 * The bounded queue, sized from maxTokens, backs a one-thread executor and is also read by
 * updateRateLevel. sendReport hands each report straight to the transport at highest priority.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedReportSender {
    public final long refillIntervalMillis;
    public final double maxTokens;
    public final double refillRate;
    public final ReportsSentListener internalReportsSentListener;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final MultiStateHolder transport;
    public final long creationTime;
    public final int capacity;
    public long lastUpdate;
    public int rateLevel;

    public RateLimitedReportSender(MultiStateHolder transportProvider, ReportQueueSettings config, ReportsSentListener internalReportsSentListener) {
        this.maxTokens = config.maxTokens;
        this.refillRate = config.refillRate;
        // Must be non-zero, because updateRateLevel divides by it.
        this.refillIntervalMillis = config.refillIntervalSeconds * 1000L;
        this.transport = transportProvider;
        this.internalReportsSentListener = internalReportsSentListener;
        this.creationTime = SystemClock.elapsedRealtime();
        // Truncates maxTokens, e.g. 10.7 gives 10; ArrayBlockingQueue rejects a capacity below 1
        // with IllegalArgumentException.
        int i = (int) this.maxTokens;
        this.capacity = i;
        this.queue = new ArrayBlockingQueue(i);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.rateLevel = 0;
        this.lastUpdate = 0L;
    }

    public final int updateRateLevel() {
        long last = this.lastUpdate;
        // The first call starts the clock, so it always sees zero elapsed steps.
        if (last == 0) {
            this.lastUpdate = System.currentTimeMillis();
        }
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdate) / this.refillIntervalMillis);
        int size = this.queue.size();
        int current = this.rateLevel;
        // Example: interval 60000 ms and 150000 ms since lastUpdate give 2 steps; a full queue at
        // level 5 gives 7 (capped at 100), a non-full queue at level 1 gives 0.
        int level = size == this.capacity ? Math.min(100, current + elapsedSteps) : Math.max(0, current - elapsedSteps);
        // lastUpdate is reset only when the level changes, so time spent at 0 or 100 keeps adding
        // up and the next change can jump several steps at once.
        if (this.rateLevel != level) {
            this.rateLevel = level;
            this.lastUpdate = System.currentTimeMillis();
        }
        return level;
    }

    public final void sendReport(ReportWithSession report, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + report.sessionId;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // A report sent within 2000 ms of construction is flagged as recent; ReportSendCallback
        // receives the flag with the completion source and the report.
        boolean recentlyCreated = SystemClock.elapsedRealtime() - this.creationTime < 2000;
        ReportPayload payload = report.report;
        this.transport.sendEvent(new TransportEvent(payload, EventPriority.HIGHEST, null), new ReportSendCallback(this, taskCompletionSource, recentlyCreated, report));
    }
}
