/*
 * A foreground service that waits for one specific font file to appear in a given directory, then
 * applies it and shuts itself down. A START intent supplies the file name and directory, sets up
 * the notifier and channel, and puts the service in the foreground with a notification that
 * carries a stop action. It then picks a FileNode for the directory and launches a coroutine that
 * polls every three seconds. The stop action sends back a different action, which ends in
 * stopWatcher. The START branch must set directory, fileName and notificationHelper before polling
 * reads them.
 */
package com.valrarel.zfont4.utils.vivo

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.zalrirel.DocumentFileNode
import com.zalrirel.FileInfo
import com.zalrirel.FileNode
import com.zalrirel.ForegroundCompat
import com.zalrirel.ForegroundStopper
import com.zalrirel.JavaFileNode
import com.zalrirel.LocalStorageNode
import com.zalrirel.NotificationAction
import com.zalrirel.NotificationBuilder
import com.zalrirel.NotificationChannelBuilder
import com.zalrirel.PathUtils
import com.zalrirel.ShizukuLauncher
import com.zalrirel.ShizukuState
import com.zalrirel.WorkerNotifier
import com.zalrirel.hasStorageAccess
import com.valrarel.zfont4.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class VivoWatcher : LifecycleService() {
    private val channelId = "zfont_vivo_watcher"
    private lateinit var notificationHelper: WorkerNotifier
    private val notificationId = 1
    /**
     * Stays null before a START intent arrives or when no node could be chosen for the directory;
     * in either case isFontFilePresent falls back to a plain File check.
     */
    private var fileSource: FileNode? = null
    /**
     * Assigned only in the START branch of onStartCommand, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var directory: String
    private lateinit var fileName: String

    override fun onCreate() {
        super.onCreate()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannel() = with(notificationHelper) {
        NotificationChannelBuilder.prepare()
        val channel = NotificationChannelBuilder.create(
            channelId,
            getString(R.string.zfont_vivo_watcher)
        )
        createNotificationChannel(channel)
    }

    private suspend fun isFontFilePresent(): Boolean {
        return if (hasStorageAccess() && fileSource != null) {
            // Uses fileSource when onStartCommand set one under the same
            // hasStorageAccess() check.
            fileSource!!.findChildrenByName("minMayLow_By_zFont.itz").firstOrNull()
                ?.exists() == true
        } else {
            // Without storage access or a file source, the font file is checked directly on the file system.
            File(directory, "minMayLow_By_zFont.itz").exists()
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Any action other than START goes to stopWatcher, including the notification's STOP
        // action and a null intent.
        when (intent?.action) {
            "zFont.vivo.watcher.START" -> {
                // The !! means a START intent without either extra throws NullPointerException
                // before the service goes into the foreground.
                fileName = intent.getStringExtra("arg_file_name")!!
                directory = intent.getStringExtra("arg_directory")!!
                notificationHelper = WorkerNotifier(this)
                if (Build.VERSION.SDK_INT >= 26) {
                    setupChannel()
                }
                val builder =
                    buildNotification(getString(R.string.looking_for_vivo_font))
                // Below API 33 the platform startForeground is used; from 33 on the call goes
                // through ForegroundCompat.start.
                if (Build.VERSION.SDK_INT < 33)
                    startForeground(notificationId, builder)
                else
                    ForegroundCompat.start(this, notificationId, builder)
                if (hasStorageAccess()) {
                    // Prefer a document tree, then privileged access, else a plain file (pre-Android 11)
                    val file = File(directory)
                    val source: FileNode? = if (Build.VERSION.SDK_INT >= 30) {
                        val documentFile = PathUtils.toDocumentFile(this, file.path, true, 20)
                        if (documentFile != null) {
                            DocumentFileNode(documentFile)
                        } else if (ShizukuLauncher.isAvailable()) {
                            if (ShizukuState.hasPermission()) {
                                LocalStorageNode(
                                    FileInfo(
                                        file.name,
                                        file.path,
                                        file.length(),
                                        file.lastModified(),
                                        file.isFile,
                                        file.parentFile?.path
                                    )
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        // Below API 30 the directory is wrapped directly as a JavaFileNode, with
                        // no document tree or Shizuku step.
                        JavaFileNode(file, 0)
                    }
                    // On Android 11 and above this is null when there is neither a document tree
                    // nor a granted Shizuku permission.
                    fileSource = source
                }
                lifecycleScope.launch {
                    watchFontFile(this@VivoWatcher)
                }
                // START_STICKY asks the system to recreate the service if it is killed. A restart
                // that delivers a null intent reaches the else branch and stops the service again.
                return START_STICKY
            }

            else -> stopWatcher()
        }

        // Reached only from the else branch, after stopWatcher has already been called.
        return super.onStartCommand(intent, flags, startId)

    }

    private fun buildNotification(text: String): Notification {
        val stopIntent = Intent(this, VivoWatcher::class.java).apply {
            action = "zFont.vivo.watcher.STOP"
        }
        // API 31 and above require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is passed there and 0 on older versions.
        val stopPendingIntent = PendingIntent.getService(
            this,
            2,
            stopIntent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        )

        @Suppress("DEPRECATION") val action = NotificationAction(
            null,
            NotificationBuilder.limitLength(getString(R.string.stop_vivo_watcher)),
            stopPendingIntent,
            Bundle(),
            null,
            null,
            true,
            0,
            true,
            false,
            false
        )

        return NotificationBuilder(this, channelId).apply {
            notification.icon = R.drawable.ic_logo
            title = NotificationBuilder.limitLength(getString(R.string.zfont_vivo_watcher))
            contentText = NotificationBuilder.limitLength(text)
            addAction(action) // Add the action to the notification
        }.build()
    }

    private fun stopWatcher() {
        // stopForeground(true) removes the notification as well as leaving the foreground state,
        // and stopSelf then ends the service.
        if (Build.VERSION.SDK_INT >= 24) ForegroundStopper.stopForegroundRemove(this) else @Suppress("DEPRECATION") stopForeground(
            true
        )
        stopSelf()
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * Instead of looping, each miss schedules a new launch after three seconds, so the stack never
     * grows. For example, if the file appears 7 s after start, the checks at about 0, 3 and 6 s
     * miss and the one at about 9 s finds it. Polling ends when the file is found or when
     * lifecycleScope is cancelled as the service is destroyed. On a hit, all notifications from
     * notificationHelper are cancelled, then setFontFile(fileName) and stopWatcher run inside
     * zFontMoment.
     */
    private suspend fun watchFontFile(context: VivoWatcher) = with(context) {
        if (isFontFilePresent()) {
            notificationHelper.cancelAll()
            zFontMoment {
                setFontFile(fileName)
                stopWatcher()
            }
        } else {
            delay(3000)
            lifecycleScope.launch {
                watchFontFile(context)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
