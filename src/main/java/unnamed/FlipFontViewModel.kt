/*
 * Holds UI state and a one-shot event stream for applying a font, and performs the install and
 * activation steps. Status lives in a state flow that updateStatus replaces wholesale, while
 * events pass through a buffered channel. applyFont runs the install task on the IO dispatcher. If
 * that fails with a SecurityException, it requests access and runs the task once more in its other
 * mode. installFont prepares the package, then asks the system to apply the font and polls the
 * active font name before committing.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.lang.reflect.InvocationTargetException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FlipFontViewModel(
    private val context: Context,
    private val fontRepository: FontRepository,
) : ViewModelBase() {

    private val lazyDependency by lazy(LazyInit(this, 8))

    /**
     * BUFFERED lets events queue before anyone collects, and receiveAsFlow hands each event to a
     * single collector.
     */
    private val _events = Channel<FontEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    private val _state = MutableStateFlow<FontState>(FontState(IdleStatus))
    val state = _state.asStateFlow()

    private var fontState: PendingTask? = null
    private var fontName: String? = null

    private suspend fun applyFont(font: String) {
        val installer = FontPackageInstaller(context)
        try {
            withContext(Dispatchers.IO, FontInstallTask(installer, font, 0))
        } catch (e: Exception) {
            // The real cause may be wrapped by reflection or carried as the cause. For example, an
            // InvocationTargetException around a SecurityException still takes the retry path.
            val actualException = (e as? InvocationTargetException)?.targetException ?: e.cause ?: e
            if (actualException is SecurityException) {
                installer.requestAccess()
                withContext(Dispatchers.IO, FontInstallTask(installer, font, 1))
            } else {
                throw e
            }
        }
    }

    private suspend fun installFont(apk: ApkItem, service: FontInstaller): Boolean {
        val path = apk.file.absolutePath
        val sessionId = service.prepare(path).getOrThrow()

        return if (awaitFontChange(apk.name, apk.packageName)) {
            service.commit(apk.packageName)
            true
        } else {
            false
        }
    }

    private suspend fun awaitFontChange(name: String, fontName: String?): Boolean {
        if (fontName != null) {
            Intent("samsung.settings.flipfont.APPLY_NEW_FONT").apply {
                component = ComponentName(
                    "com.android.settings",
                    "com.samsung.android.settings.flipfont.FlipFontReceiver"
                )
                putExtra("flipfontName", fontName)
            }.also(context::sendBroadcast)
        }

        // Poll until the system reports the requested font as active
        repeat(10) {
            // Names are trimmed and compared ignoring case, so " Roboto" matches "roboto". Ten
            // checks 100 ms apart allow about one second.
            if (SystemFont.currentName().trim().toString().equals(name.trim().toString(), ignoreCase = true)) return true
            delay(100.milliseconds)
        }

        return false
    }

    fun updateStatus(status: FontStatus) {
        _state.update { FontState(status) }
    }
}
