/*
 * Executes custom-event operations by sending the first operation of each batch to a backend
 * service and turning the outcome into an execution result. Device metadata is built once and
 * reused. The payload comes from the operation plus the config and identity stores. Backend
 * failures are classified by status code into retry, unauthorized or no-retry responses, and any
 * retry delay the backend gave is kept.
 */
package unnamed

import android.os.Build
import com.onesignal.common.AndroidUtils
import org.json.JSONException

internal class CustomEventSender(
    private val _backend: CustomEventBackendService,
    private val _apm: ApplicationService,
    private val _sessionModel: SessionModel,
    private val _configModel: ConfigModelStore,
    private val _identityModelStore: IdentityModelStore,
) : OperationExecutor {

    /**
     * Lazy, so the device lookup runs on the first send only and later sends reuse the same
     * metadata.
     */
    private val deviceInfo by lazy {
        DeviceMetadata(
            _sessionModel.deviceType().name,
            SdkInfo.version(),
            AndroidUtils.a((_apm as com.onesignal.core.internal.application.impl.a).e),
            "AndroidPush",
            Build.MODEL,
            Build.VERSION.RELEASE
        )
    }

    @Throws(JSONException::class)
    override suspend fun send(operations: List<Operation>): ExecutionResponse {
        // The batch must be non-empty: first() would throw NoSuchElementException, which the catch
        // below does not handle.
        val op = operations.first()

        return try {
            if (op is CustomEventOperation) {
                val payload = CustomEventPayloads.build(op, _configModel, _identityModelStore)

                _backend.sendCustomEvent(
                    op.appId,
                    op.onesignalId,
                    op.externalId,
                    op.timeStamp,
                    op.eventName,
                    op.eventProperties,
                    deviceInfo,
                    payload
                )
            }

            ExecutionResponse(ExecutionResult.SUCCESS)
        } catch (ex: BackendException) {
            when (NetworkUtils.classify(ex.statusCode)) {
                NetworkUtils.ResponseKind.RETRYABLE -> ExecutionResponse(ExecutionResult.FAIL_RETRY, retryAfterSeconds = ex.retryAfterSeconds)
                NetworkUtils.ResponseKind.UNAUTHORIZED -> ExecutionResponse(ExecutionResult.FAIL_UNAUTHORIZED, retryAfterSeconds = ex.retryAfterSeconds)
                else -> ExecutionResponse(ExecutionResult.FAIL_NORETRY)
            }
        }
    }

    override fun getEventTypes(): List<String> {
        return listOf(OUTCOME_EVENT)
    }

    companion object {
        const val OUTCOME_EVENT = "custom-event"
    }
}
