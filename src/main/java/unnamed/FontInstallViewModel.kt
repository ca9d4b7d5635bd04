/*
 * Holds the font install screen's state in a mutable flow, exposes it read-only, and turns each
 * incoming action into a state change or a launched job. Install and apply requests go straight to
 * a ready status when the font is already ready; otherwise they clear any current message and
 * start a job whose handle is kept in pendingJob for teardown. The message in state is cancelled
 * through downloadScheduler whenever it is dropped. Watch requests start VivoWatcherService for
 * file targets, then always call VivoFontUtils.launch.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import com.zalrirel.zfontcompose.service.VivoWatcherService
import java.io.File

class FontInstallViewModel(
    val context: Context,
    val downloadScheduler: DownloadScheduler,
    val repository: BundledInstaller,
) : pg9() {
    /**
     * Backing state, which starts in IdleStatus. Every change goes through updateState with copy,
     * so only the named fields change.
     */
    val stateFlow = b68.a(InstallState(IdleStatus, null, false))
    /**
     * Overwritten by each new install or apply job, so c() reaches only the most recent one.
     */
    var pendingJob: d58? = null
    val state = co1.j(stateFlow)
    val lazyValue = pd8(en8(this, 11))

    val eventChannel = hd0.d(0, 7, null)
    val events = co1.K(eventChannel)

    /**
     * Teardown: the message is cleared and cancelled before b(null) is called on the pending job.
     */
    override fun c() {
        clearMessage()
        pendingJob?.b(null)
    }

    /**
     * Does nothing when there is no message. Otherwise the scheduler cancels it before state
     * forgets it.
     */
    fun clearMessage() {
        stateFlow.value.message?.let {
            downloadScheduler.cancel(it)
            stateFlow.updateState {
                copy(message = null)
            }
        }
    }

    fun setStatus(status: InstallStatus) {
        stateFlow.updateState {
            copy(status = status)
        }
    }

    fun handleAction(action: FontAction) {
        when (action) {
            is TaskAction -> when (action.task.ordinal) {
                0 -> g4a.Q(sg9.a(this), null, null, kl9(this, null, 0), 3)
                1 -> g4a.Q(sg9.a(this), null, null, ll9(this, null, 0), 3)
                2 -> g4a.Q(sg9.a(this), null, null, ll9(this, null, 1), 3)
                else -> ii0.f()
            }

            is InstallAction -> when (action) {
                is SingleAction -> {
                    g4a.Q(sg9.a(this), null, null, hv7(this, action.items, null, 11), 3)
                }

                OpenThemeAppAction -> ToastUtils.openApp(context, "com.bbk.theme")

                is InstallFontAction -> {
                    // A ready font skips the job: info is loaded right away and the status becomes
                    // InstallReadyStatus.
                    if (action.font.isReady(context)) setStatus(InstallReadyStatus(font = action.font, info = action.font.loadInfo(context)))
                    else {
                        val listener = jl9(this, 0)
                        clearMessage()
                        pendingJob = g4a.Q(sg9.a(this), null, null, hv7(this, action.font, listener, null, 10), 3)
                    }
                }

                is ApplyFontAction -> {
                    // Same flow as install, but with ApplyReadyStatus and listener variant 1.
                    if (action.font.isReady(context)) setStatus(ApplyReadyStatus(font = action.font, info = action.font.loadInfo(context)))
                    else {
                        val listener = jl9(this, 1)
                        clearMessage()
                        pendingJob = g4a.Q(sg9.a(this), null, null, hv7(this, action.font, listener, null, 10), 3)
                    }
                }

                ClearMessageAction -> clearMessage()
                is FontOptionAction -> {
                    g4a.Q(sg9.a(this), null, null, tx2(this, action.checked, action.font, null, 5), 3)
                }

                is SwitchAction -> {
                    // Busy status and the new flag are set before the job starts, so observers see
                    // the busy state for its whole run.
                    stateFlow.updateState {
                        copy(status = BusyStatus, enabled = action.enabled)
                    }
                    g4a.Q(sg9.a(this), null, null, lq8(this, null, 3), 3)
                }

                is WatchAction -> {
                    val targetPkg = context
                    // Only file targets start the service. A null name in any of the three parts
                    // throws before the intent is built.
                    if (action.target is FileTarget) {
                        val item = WatcherItem(
                            action.target.first.name!!,
                            action.target.second.name!!,
                            action.target.third.name!!
                        )
                        val intent = Intent(targetPkg, VivoWatcherService::class.java)
                        intent.setAction("zFont.vivo.watcher.START")
                        intent.putExtra("arg_item", item)
                        // From API 26, the start goes through ql.x; older versions call
                        // startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ql.x(targetPkg, intent)
                        } else {
                            targetPkg.startService(intent)
                        }
                    }

                    VivoFontUtils.launch(targetPkg)
                }

                else -> ii0.f()
            }

            else -> ii0.f()
        }
    }

    companion object {
        @JvmStatic
        fun checkSourceFile(ml: FontInstallViewModel, file: File, s1: StorageFile): Boolean {
            // The destination child is requested before the source is checked, so it is asked for
            // even when the copy then fails with lh2. The result is whatever copyTo returns.
            val file2 = s1.child(file.name, true)
            if (!file.exists()) {
                throw lh2(file, null, "The source file doesn't exist.")
            }
            val documentFile = LegacyDocumentFile(file)
            return documentFile.copyTo(file2)
        }
    }
}
