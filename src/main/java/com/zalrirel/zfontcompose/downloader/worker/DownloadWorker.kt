/*
 * Runs one download as a WorkManager job: it reads a JSON-encoded DownloadTask from the "request"
 * input, shows a progress notification and, if notifications are enabled, promotes the worker to
 * foreground before running TaskDownloader. Download progress is forwarded to the
 * DownloadNotifier, which owns the notification id and manager for the whole run. The
 * notification's cancel button targets WorkManager's SystemForegroundService with this worker's
 * id. On success the task is re-encoded into the "success" output; on an exception the
 * notification is removed and the message goes into the "error" output.
 */
package com.zalrirel.zfontcompose.downloader.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.workDataOf
import com.valrarel.zfont2.R
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.ChannelSupport
import unnamed.DownloadChannel
import unnamed.DownloadNotifier
import unnamed.DownloadTask
import unnamed.TaskDownloader

class DownloadWorker(
    private val appContext: Context,
    parameters: WorkerParameters
) : CoroutineWorker(appContext, parameters) {

    /**
     * Built once per worker instance: the action, workspec Uri and KEY_WORKSPEC_ID extra address
     * this work request, so tapping cancel stops only this job.
     */
    private val cancelIntent: PendingIntent = run {
        val context = WorkManagerImpl.getInstance(appContext).applicationContext
        val id = getId()
        val intent = Intent(context, SystemForegroundService::class.java).apply {
            action = "ACTION_CANCEL_WORK"
            data = Uri.parse("workspec://$id")
            putExtra("KEY_WORKSPEC_ID", id.toString())
        }
        // From Android 12 a mutability flag is mandatory; because the data Uri carries the id,
        // intents of different workers do not match, so sharing request code 0 does not overwrite
        // them.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT
        PendingIntent.getService(context, 0, intent, flags)
    }

    override suspend fun doWork(): Result {
        // A missing input returns failure at once with an error message rather than throwing.
        val json = inputData.getString("request")
            ?: return Result.failure(workDataOf("error" to "Failed get request input!"))
        val task = Json.Default.decodeFromString<DownloadTask>(json)
        val notifier = DownloadNotifier(appContext, task).apply {
            notificationManager = NotificationManagerCompat.from(appContext)
            // A fresh random id per run keeps notifications of concurrent downloads apart.
            notificationId = UUID.randomUUID().hashCode()
            cancelAction = NotificationCompat.Action.Builder(
                0, appContext.getString(R.string.btn_cancel), cancelIntent
            ).setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_DELETE).build()
            // Notification channels exist only from Android 8, so older versions skip channel
            // setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSupport.prepare()
                val channel = DownloadChannel.create()
                DownloadChannel.configure(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // When notifications are disabled no notification is posted and setForeground is never
            // called, so the job runs as ordinary background work.
            if (notificationManager.areNotificationsEnabled()) {
                val notification = builder.build()
                notificationManager.notify(notificationId, notification)
                // From Android 10 the foreground type is declared explicitly as data sync.
                val foregroundInfo = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        ForegroundInfo(
                            notificationId,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    }
                    else -> ForegroundInfo(notificationId, notification)
                }
                setForeground(foregroundInfo)
            }
        }
        return try {
            TaskDownloader(task).download { progress -> notifier.updateProgress(progress) }
            notifier.showDownloadNotification()
            Result.success(workDataOf("success" to Json.Default.encodeToString(task)))
        } catch (e: Exception) {
            // Removes the progress notification so a failed download leaves nothing stale behind.
            notifier.notificationManager.cancel(notifier.notificationId)
            Result.failure(workDataOf("error" to (e.message  ?: "Unexpected error")))
        }
    }

}
