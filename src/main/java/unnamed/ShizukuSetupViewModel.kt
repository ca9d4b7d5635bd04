/*
 * Drives a setup screen for the Shizuku app. onAction turns user actions into state changes and
 * app or page launches. refreshState checks whether the app is installed, running and ready.
 * importTargetFile connects a service with the chosen file. All UI status lives in one SetupState
 * flow, whose event field holds the latest StateUpdate, while a buffered channel signals
 * dismissal. A target path must be set through SetTargetFile before import can succeed; otherwise
 * an error state is published.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ShizukuSetupViewModel(
    private val context: Context
) : Holder() {
    private val shizukuHelper = FontSquirrelClient2(
        context,
        0.toByte()
    )

    private val _state = MutableStateFlow(SetupState())
    val state = _state.asStateFlow()

    /**
     * Buffered, so trySend on dismissal can queue the signal while no collector is active; each
     * Unit is received by one collector.
     */
    private val _event = Channel<Unit>(capacity = Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    fun onAction(action: SetupAction) {
        val helper = PreferenceHelper
        when {
            action == SetupAction.Dismiss -> {
                _state.update {
                    // Resets every field to its default, including the target path and connecting
                    // flag, before signalling dismissal.
                    SetupState()
                }
                _event.trySend(Unit)
            }

            action == SetupAction.Retry -> {
                // Retry only acts while a connection attempt is pending: it clears that flag and
                // re-checks status, and otherwise does nothing.
                if (_state.value.connecting) {
                    _state.update {
                        it.copy(connecting = false)
                    }
                    refreshState()
                }
            }

            action == SetupAction.RequestPermission -> {
                helper.openPackage(shizukuHelper.context, "moe.shizuku.privileged.api", true)
                _state.update {
                    it.copy(connecting = true)
                }
            }

            action == SetupAction.OpenApp -> {
                val context = shizukuHelper.context
                val intent = context.packageManager.getLaunchIntentForPackage("moe.shizuku.privileged.api")
                // If the app has no launch intent, nothing is started, yet connecting is still set
                // below.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                _state.update {
                    it.copy(connecting = true)
                }
            }

            action == SetupAction.OpenGuide -> {
                val context = shizukuHelper.context
                helper.openUrl(context, "https://shizuku.rikka.app/guide/setup/")
                _state.update {
                    it.copy(connecting = true)
                }
            }

            action is SetupAction.SetTargetFile -> {
                val path = action.file.absolutePath
                _state.update {
                    it.copy(path = path)
                }
                refreshState()
            }

            action == SetupAction.RegisterCallback -> {
                shizukuHelper.registerCallback(ServiceCallback(this, 1))
            }
        }
    }

    fun refreshState() {
        val hasApp =
            AppFlags.assumeShizukuInstalled || shizukuHelper.context.packageManager.getLaunchIntentForPackage("moe.shizuku.privileged.api") != null
        val isRunning = ShizukuUnbinder.isAvailable()
        val isReady = FontSquirrelClient2.isServiceReady()
        val event =
            when {
                !hasApp -> StateUpdate.NotInstalled
                !isRunning -> StateUpdate.NotRunning
                else -> StateUpdate.Ready
            }
        setUiState(event)
        // Stops after publishing NotInstalled or NotRunning; when both checks pass, Ready is
        // published before either importing or registering a callback.
        if (!hasApp || !isRunning) return
        if (isReady) {
            importTargetFile()
            return
        }
        // The service is not ready yet, so a callback is registered here instead of importing
        // immediately.
        val callback = ServiceCallback(this, 1)
        shizukuHelper.registerCallback(callback)
    }

    fun importTargetFile() {
        val path = _state.value.path
        if (path == null) {
            setUiState(StateUpdate.ErrorState(IllegalArgumentException("No target path specified")))
            return
        }
        val file = File(path)
        // ImportStarted is published before the connection is requested.
        setUiState(StateUpdate.ImportStarted)
        val callback = FileCallback(18, this, file)
        ShizukuServiceProvider.connect(context, callback)
    }

    fun setUiState(event: StateUpdate) {
        _state.update {
            it.copy(event = event)
        }
    }
}
