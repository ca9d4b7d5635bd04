/*
 * Builds a config snapshot once from fetched data and caches it, then uses the snapshot's SDK
 * loggers to flush pending records or to start log records tagged with app and process details.
 * Both of those operations go through getConfig, and subclasses supply createConfig. The cached
 * snapshot is state shared between callers and is guarded by a lock.
 */
package unnamed

import android.os.Process
import android.os.SystemClock
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class ConfigProvider(
    private val fetcher: ConfigFetcher,
    private val infoProvider: InfoProvider,
) {

    companion object {
        const val TIMEOUT_SECONDS = 10L
    }

    private val lock = Any()
    private var cachedConfig: ConfigSnapshot? = null

    abstract fun createConfig(data: Map<String, String>): ConfigSnapshot

    open suspend fun fetchWithTimeout(): OperationResult {
        val loggers = getConfig().sdk.loggers
        return suspendCoroutine<OperationResult> { continuation ->
            // Flush pending records and wait up to the timeout before resuming.
            val result = loggers.state.processor.flush()
            // This call blocks the calling thread inside suspendCoroutine for up to
            // TIMEOUT_SECONDS before resuming with the same result object.
            result.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            continuation.resume(result)
        }
    }

    open suspend fun buildLogRecord(): LogEntryBuilder {
        val cfg = getConfig()
        val builder = cfg.sdk.loggers.builderFor("loggerBuilder").build().newRecord()
        for ((key, value) in collectExtra()) {
            builder.putAttribute(AttributeKeys.create(ValueType.STRING, key), value)
        }
        return builder
    }

    suspend fun getConfig(): ConfigSnapshot {
        // Fetch runs on every call, even when a snapshot is already cached; only the first caller
        // to reach the lock builds one, and data fetched by later calls is ignored.
        val raw = fetcher.fetch()
        return synchronized(lock) {
            cachedConfig ?: createConfig(raw).also { cachedConfig = it }
        }
    }

    private fun collectExtra(): Map<String, String> {
        val extra = mutableMapOf<String, String>()
        // A fresh random id is made on each call, so every record gets its own uid.
        extra["log.record.uid"] = UUID.randomUUID().toString()

        // The cast throws if info is not an AppInfo.
        val state = infoProvider.info as AppInfo

        state.appId.value?.let { extra["ossdk.app_id"] = it }
        state.oneSignalId.value?.let { extra["ossdk.onesignal_id"] = it }
        state.pushSubscriptionId.value?.let { extra["ossdk.push_subscription_id"] = it }

        extra["app.state"] = state.appState()
        extra["process.uptime"] =
            (SystemClock.uptimeMillis() - Process.getStartUptimeMillis()).toString()
        extra["thread.name"] = Thread.currentThread().name

        val flags = state.featureFlags()
        // Sorting gives a stable order, so flags b and a are joined as "a,b"; the key is left out
        // entirely when there are no flags.
        if (flags.isNotEmpty()) {
            extra["ossdk.feature_flags"] =
                flags.sorted().joinToString(",")
        }

        return Collections.unmodifiableMap(extra)
    }
}
