/*
 * Creates the high-importance and low-importance chat notification channels when they are missing,
 * then starts the install referrer check. Both channel ids and names come from string resources,
 * so the ids stay stable across runs.
 */
package app.main

import android.app.NotificationChannel
import android.app.NotificationManager
import com.prinovio.loki.MainActivity
import com.prinovio.loki.R

class NotificationChannelSetup(
    private val activity: MainActivity
) {
    suspend fun run() {
        val notificationController = activity.pushNotificationController

        // 알림 채널 생성
        val helper = notificationController.notificationHelper
        val context = notificationController.context
        with(helper) {
            val importanceKey = context.getString(R.string.chat_message_notification_channelimportance)
            // The channel is looked up by id before it is created, so a repeated run, such as one
            // on every CREATED entry, leaves an existing channel untouched.
            if (getNotificationChannel(importanceKey) == null) {
                val channel = NotificationChannel(importanceKey, context.getString(R.string.chat_message_notification_channelname), NotificationManager.IMPORTANCE_HIGH)
                createNotificationChannel(channel)
            }

            val lowKey = context.getString(R.string.chat_message_notification_channellowimportance)
            if (getNotificationChannel(lowKey) == null) {
                // The low channel follows the same check-then-create pattern, with IMPORTANCE_LOW
                // instead of IMPORTANCE_HIGH.
                val channel = NotificationChannel(
                    lowKey,
                    context.getString(R.string.chat_message_notification_channellowname),
                    NotificationManager.IMPORTANCE_LOW
                )
                createNotificationChannel(channel)
            }
        }

        // This is reached only after both channel checks have finished.
        activity.checkInstallReferrer()
    }
}
