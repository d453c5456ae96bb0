package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.prinovio.loki.R
import com.prinovio.loki.notification.LokiFirebaseMessagingService

/**
 * Applies a push notification's title, text, colour, tap intent, large icon, chat room extra and
 * auto-cancel to its builder (the notification setup role of [NotificationActionHandler], kind 0).
 */
class NotificationContentSetup(
    private val data: NotificationData,
    private val service: LokiFirebaseMessagingService,
    private val contentIntent: PendingIntent,
    private val largeIcon: Bitmap?,
    private val chatRoomId: String?,
) : (NotificationCompat.Builder) -> Unit {

    override fun invoke(builder: NotificationCompat.Builder) {
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(data.title)
        builder.setColor(service.getColor(R.color.color_notification_title_text))
        builder.setContentText(data.message)
        builder.setContentIntent(contentIntent)
        val bundle = Bundle()
        // A missing or non-numeric id is stored as -1.
        bundle.putInt("notification_chat_room_id", chatRoomId?.toIntOrNull() ?: -1)
        builder.setExtras(bundle)
        builder.setLargeIcon(largeIcon)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setAutoCancel(true)
    }
}
