/*
 * Waits for notification permission from the manager, then shows a notification through its
 * notifier.
 */
package unnamed

class NotificationSendCoroutine(private val manager: NotificationManager) {

    suspend fun invoke() {
        manager.awaitPermission()

        val notificationJob = manager.notifier
        notificationJob.display("notification", "notification_id")
    }
}
