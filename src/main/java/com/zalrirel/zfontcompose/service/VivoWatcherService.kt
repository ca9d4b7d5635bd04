/*
 * Foreground service that, on its START action, reads a WatchItem extra, posts a "checking"
 * notification, enters foreground and launches a coroutine that resolves the Vivo theme
 * directories. Any other action, including STOP sent by the notification button, removes the
 * notification and stops the service. scanDirectories picks a StorageFile kind from the stored
 * storage mode: a local File, a SAF document, or a RemoteFile over one of three connections. It
 * then takes child "F" of each directory.
 */
package com.zalrirel.zfontcompose.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.valrarel.zfont2.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ChannelSupport
import unnamed.DocumentResolver
import unnamed.FileHandler
import unnamed.FileServiceBridge
import unnamed.FileServiceGateway
import unnamed.FileServiceHost
import unnamed.ForegroundHelper
import unnamed.LocalFile
import unnamed.RemoteFile
import unnamed.SafFile
import unnamed.StorageFile
import unnamed.UserPreferences
import unnamed.VivoThemePaths
import unnamed.WatchItem
import unnamed.WatcherChannel

@AndroidEntryPoint
class VivoWatcherService : LifecycleService() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var watchItem: WatchItem
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }
    /**
     * Millisecond time truncated to Int, fixed for this service instance and reused by every
     * notification it posts.
     */
    private val notificationId = System.currentTimeMillis().toInt()

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var fileHandler: FileHandler

    private suspend fun scanDirectories(): List<StorageFile> {
        // Suspends until the preference flow emits its first value.
        val mode = userPreferences.storageMode.first()
        val folders = VivoThemePaths.directories().map { directory ->
            var file: File = directory
            // reading the injected handler fails fast when injection has not happened
            fileHandler
            // Chosen by enum ordinal, so reordering the mode constants changes the branch; for
            // example ordinal 3 yields a RemoteFile over FileServiceBridge.
            val folder: StorageFile = when (mode.ordinal) {
                0 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // puts a zero-width space in front of every "Android/" segment
                        file = File(file.path.replace("Android/", "\u200bAndroid/"))
                    }
                    // The folder is wrapped first and then created on disk; the result of mkdirs
                    // is ignored.
                    LocalFile(file).also { file.mkdirs() }
                }
                // If no document matches the path, !! throws and aborts the whole scan.
                1 -> DocumentResolver(this).findDocument(file)?.let { SafFile(it, this) }!!
                2 -> RemoteFile(file.path, FileServiceHost.connection)
                3 -> RemoteFile(file.path, FileServiceBridge.connection)
                4 -> RemoteFile(file.path, FileServiceGateway.connection)
                else -> throw NoWhenBranchMatchedException()
            }
            // A null child also throws here, so every returned entry is non-null.
            folder.child("F", false)!!
        }
        // Only reachable when VivoThemePaths yields no directories, since each mapped entry either
        // succeeds or throws.
        if (folders.isEmpty()) {
            throw Exception("No directories found")
        }
        return folders
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "zFont.vivo.watcher.START" -> {

                // A missing or wrong-typed "arg_item" extra throws on either branch; Android 13
                // uses the typed overload, older versions the deprecated one plus a cast.
                watchItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent!!.getParcelableExtra(
                        "arg_item", WatchItem::class.java
                    )!!
                    else (@Suppress("DEPRECATION") intent!!.getParcelableExtra<Parcelable>(
                        "arg_item"
                    ) as? WatchItem)!!

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ChannelSupport.prepare()
                    val channel = WatcherChannel.create()
                    WatcherChannel.configure(channel)
                    notificationManager.createNotificationChannel(channel)
                }
                val notification = buildNotification(getString(R.string.checking))
                // From Android 13 the foreground start goes through ForegroundHelper; older
                // versions call startForeground directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ForegroundHelper.start(this, notificationId, notification)
                } else {
                    startForeground(notificationId, notification)
                }
                // Failures from the scan are captured by runCatching, so they do not crash the
                // service.
                lifecycleScope.launch { runCatching { scanDirectories() } }
                // START_STICKY asks the system to recreate the service after it is killed.
                return START_STICKY
            }

            else -> {
                // Removes the notification along with the foreground state before stopping.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun buildNotification(message: String): Notification {
        // FLAG_ONE_SHOT lets the stop intent fire once; its STOP action lands in the else branch
        // of onStartCommand.
        val stopIntent =
            PendingIntent.getService(
                this,
                2,
                Intent(this, VivoWatcherService::class.java).apply {
                    setAction("zFont.vivo.watcher.STOP")
                },
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        val actionBuilder =
            NotificationCompat.Action.Builder(0, getString(R.string.btn_stop), stopIntent).build()
        // The channel id must match a channel created earlier, which matters from Android 8.
        return NotificationCompat.Builder(this, "vivo_watcher_channel")
            .setSmallIcon(R.drawable.ic_splash)
            .setContentTitle("Vivo Theme Watcher")
            .setContentText(message)
            .addAction(actionBuilder)
            .build()
    }

}
