/*
 * Holds the support screen's state and handles its user actions. UI state, query text, the
 * downloader's two flows and readiness are combined, debounced and exposed as one state, while
 * one-off events such as theme store and navigation requests leave through a channel read as
 * actionFlow. Construction launches two tasks, onAction maps each SupportAction to a flow update,
 * a launched task or an Android intent, and resolveStartupDialog picks the first dialog to show.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrarel.zfont2.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SupportViewModel(
    val settingsStore: SettingsStore,
    val eventChannel: EventDispatcher,
    val context: Context,
    val preferences: AppPreferences
) : ViewModel() {

    /**
     * Keeps the upstream running for 5,000 ms after the last subscriber leaves; the value is false
     * until the upstream emits.
     */
    val isReady: StateFlow<Boolean> =
        settingsStore.readyState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), false)
    val downloader: Downloader = Downloader(context, 3)
    val uiState = MutableStateFlow(SupportUiState(true, false, null, EmptyEntries))
    val uiStateFlow = uiState.asStateFlow()
    val messageState = MutableStateFlow("")
    /**
     * A channel built with no capacity is a rendezvous channel: trySend in onAction succeeds only
     * if a collector is already waiting, otherwise the event is not kept, and receiveAsFlow hands
     * each event to just one collector.
     */
    val actionChannel = Channel<Any>()
    val actionFlow = actionChannel.receiveAsFlow()
    /**
     * Once every source has emitted, any change reruns the combiner; debounce waits for 200 ms of
     * quiet, so three changes 50 ms apart give one emission 200 ms after the last. Lazily starts
     * on the first subscriber and never stops, showing EmptyContent until then.
     */
    val combinedState = combine(
        uiStateFlow,
        messageState,
        downloader.stateFlow,
        downloader.statusFlow,
        isReady,
        SupportStateCombiner(this, null, 2)
    ).debounce(200L).stateIn(viewModelScope, SharingStarted.Lazily, EmptyContent)
    val dialogState = MutableStateFlow<DialogState>(SupportDialog.Hidden)
    val dialogStateFlow = dialogState.asStateFlow()
    /**
     * The running refresh job; startRefresh reads it to avoid a second concurrent one.
     */
    var job: Job? = null

    init {
        // Both tasks start as soon as the view model is built; the second is the same task
        // ReloadAction launches.
        viewModelScope.launch(block = StartupTask(this, null, 7))
        viewModelScope.launch(block = ScopedTask(this, null, 13))
    }

    // Picks the dialog to show on start: changelog after an update, intro once, then missing permissions.
    suspend fun resolveStartupDialog(): DialogState {
        val versionCode = settingsStore.versionCode.first()
        // Example: a stored 94 is overwritten with 95 and Changelog is returned; the next call
        // reads 95 and goes on to the intro check.
        if (versionCode != 95) {
            settingsStore.setVersionCode(95)
            return SupportDialog.Changelog
        }
        // Any value but false counts as shown and leads to the permission checks; false is set to
        // true and yields Welcome, so the welcome appears once.
        if (settingsStore.introShown.first() != false) {
            val permission = PermissionRequest(context, 1)
            if (!permission.isGranted()) {
                return PermissionDialog(permission)
            }
            // The notification permission is checked only on API 33 and above, and only once the
            // first permission is granted; with both granted no dialog is shown.
            if (Build.VERSION.SDK_INT >= 33) {
                val notificationPermission = PermissionRequest(context, 0)
                if (!notificationPermission.isGranted()) {
                    return NotificationPermissionDialog(notificationPermission)
                }
            }
            return SupportDialog.Hidden
        }
        settingsStore.setIntroShown(true)
        return SupportDialog.Welcome
    }

    override fun onCleared() {
        downloader.release()
    }

    fun onAction(action: SupportAction) {
        val links = AppLinks.shared
        when (action) {
            is ReloadAction -> viewModelScope.launch(block = ScopedTask(this, null, 13))
            is QueryAction -> messageState.update { action.query }
            is RefreshAction -> startRefresh(true)
            is ShowDialogAction -> dialogState.update { action.dialog }
            is MoreAppsAction -> {
                val developerName = context.getString(R.string.setting_dev_name)
                // If openLink reports false for the store search, the web developer page with the
                // same name is tried.
                if (!AppLinks.openLink(links, context, "market://search?q=pub:" + developerName, false, 6)) {
                    AppLinks.openLink(links, context, "http://play.google.com/store/apps/developer?id=" + developerName, false, 6)
                }
            }
            is TelegramAction -> {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                // The text is the user's message plus manufacturer, model and Android release;
                // trimIndent drops the shared leading spaces and the blank first and last lines
                // before it is copied and the community link opened.
                val sb = StringBuilder()
                sb.append("\n        ")
                sb.append(action.message)
                sb.append("\n        ---\n        \ud83d\udcf1 ")
                sb.append(manufacturer)
                sb.append(" (")
                sb.append(model)
                sb.append(") | Android ")
                sb.append(release)
                sb.append("\n        \ud83d\udd27 zFont v3.9.2.4-sideload (95)\n    ")
                AppLinks.copyText(context, sb.toString().trimIndent())
                AppLinks.openLink(links, context, "https://community.example/support-group", false, 2)
            }
            is RateAppAction -> {
                val packageName = context.packageName
                links.openStorePage(context, packageName, false)
            }
            is ReportAction -> {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdk = Build.VERSION.SDK_INT
                // Same layout as the TelegramAction text, adding the SDK level, e.g. "Android: 14
                // (API 34)".
                val sb = StringBuilder()
                sb.append("\n        ")
                sb.append(action.message)
                sb.append("\n        \n        ---\n        Device: ")
                sb.append(manufacturer)
                sb.append(" (")
                sb.append(model)
                sb.append(")\n        Android: ")
                sb.append(release)
                sb.append(" (API ")
                sb.append(sdk)
                sb.append(")\n        App: 3.9.2.4-sideload (95)\n        ---\n    ")
                val report = sb.toString().trimIndent()
                val recipients = arrayOf("support@mail.example")
                // SENDTO with a mailto: URI lets only email apps handle it; with none installed
                // startActivity throws ActivityNotFoundException, caught below to show a toast.
                val intent = Intent("android.intent.action.SENDTO", Uri.parse("mailto:"))
                intent.putExtra("android.intent.extra.EMAIL", recipients)
                intent.putExtra("android.intent.extra.SUBJECT", "zFont v3.9.2.4-sideload [Report]")
                intent.putExtra("android.intent.extra.TEXT", report)
                intent.addFlags(268435456)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No email app found. Please install an email client.", 1).show()
                }
            }
            is ShareAppAction -> {
                val caption = context.getString(R.string.share_app_caption)
                // With a title, the SEND intent is wrapped in a chooser, and the flag is added
                // again because createChooser returns a new intent without the inner one's flags.
                val chooserTitle: String? = context.getString(R.string.share_to)
                var intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", caption)
                intent.addFlags(268435456)
                if (chooserTitle != null) {
                    intent = Intent.createChooser(intent, chooserTitle)
                    intent.addFlags(268435456)
                }
                context.startActivity(intent)
            }
            is OpenLinkAction -> AppLinks.openLink(links, context, action.url, false, 6)
            is ThemeAction -> {
                val theme: ThemeAction = action
                when (theme) {
                    is OpenThemeStoreAction -> {
                        // supportsItz is checked first and gives "itz"; otherwise the first three
                        // manufacturers compared below, in any case, give "theme", the fourth
                        // gives "mtz", and any other leaves null, which shows the
                        // unsupported-device toast.
                        var store: String? = null
                        if (DeviceInfo.supportsItz()) {
                            store = "itz"
                        } else if (!DeviceInfo.manufacturer().equals("oppo", ignoreCase = true)
                            && !DeviceInfo.manufacturer().equals("realme", ignoreCase = true)
                            && !DeviceInfo.manufacturer().equals("oneplus", ignoreCase = true)
                        ) {
                            if (DeviceInfo.manufacturer().equals("xiaomi", ignoreCase = true)) {
                                store = "mtz"
                            }
                        } else {
                            store = "theme"
                        }
                        if (store == null) {
                            Toast.makeText(context, R.string.unsupported_device_title, 0).show()
                        } else {
                            actionChannel.trySend(ThemeStoreEvent(store))
                        }
                    }
                    is DownloadThemeAction -> viewModelScope.launch(block = DownloadTask(this, theme, null, 2))
                    is ApplyThemeAction -> {
                        // The dialog is hidden before installing; if install throws, an
                        // ErrorDialog with the exception replaces it.
                        setDialog(SupportDialog.Hidden)
                        val installer = ThemeInstaller(context, 0)
                        try {
                            // Ordinal 0 uses install and 1 installAlternate; any other throws, and
                            // the catch turns that into an error dialog too.
                            when (theme.mode.ordinal) {
                                0 -> installer.install(theme.path)
                                1 -> installer.installAlternate(theme.path)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } catch (e: Exception) {
                            setDialog(ErrorDialog(e))
                        }
                    }
                }
            }
            is NavigateAction -> actionChannel.trySend(NavigateEvent(action.destination))
            is ItemAction -> {
                // A PendingActionTask with the item index is launched only while isReady is false;
                // once ready, this branch does nothing.
                if (!isReady.value) {
                    viewModelScope.launch(block = PendingActionTask(this, action.index, null, 4))
                }
            }
        }
    }

    fun startRefresh(force: Boolean) {
        val current = job
        // A call is ignored while the previous job is active, so its force value is dropped; a
        // finished or cancelled job is replaced.
        if (current != null && current.isActive) {
            return
        }
        job = viewModelScope.launch(block = RefreshTask(this, force, null, 0))
    }

    fun setDialog(dialog: DialogState) {
        dialogState.update { dialog }
    }
}
