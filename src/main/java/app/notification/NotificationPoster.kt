/*
 * Turns one push message into a posted notification. invoke copies the message data into a
 * NotificationData, builds an intent that opens the main activity with the chat room id, payload
 * and scheme, wraps it in a PendingIntent and downloads the optional image. It then creates a
 * high-importance channel, builds the notification through NotificationContentSetup and posts it
 * through the host, unless permission is missing or the room is the host's active one.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.firebase.messaging.RemoteMessage
import com.prinovio.loki.R
import com.prinovio.loki.notification.LokiFirebaseMessagingService
import java.util.Calendar
import java.util.HashMap

class NotificationPoster(
    private val message: RemoteMessage,
    private val host: NotificationHost,
    private val service: LokiFirebaseMessagingService
) {
    suspend operator fun invoke() {
        val data = message.data
        val chatRoomId = data["chat_room_id"]
        val notificationData = NotificationData(
            title = data["title"],
            message = data["body"],
            thumbnailUrl = data["image"],
            scheme = data["scheme"],
            channelId = data["silent"] ?: "default",
            chatRoomId = chatRoomId,
            pushType = data["push_type"],
            payloadData = HashMap(data)
        )
        val payloadData = notificationData.payloadData

        // Keeps the low 32 bits of the current time in milliseconds; the same number is both the
        // notification id and the PendingIntent request code, so separate posts normally get
        // separate PendingIntents.
        val notificationId = Calendar.getInstance().timeInMillis.toInt()
        val intent = Intent().apply {
            this.action = "android.intent.action.VIEW"
            this.component = ComponentName(service.packageName, "com.prinovio.loki.MainActivity")
            // An absent or non-numeric chat room id is stored here as a null extra.
            putExtra("notification_chat_room_id", chatRoomId?.toIntOrNull())
            putExtra("notification_data", payloadData)
            putExtra("scheme", payloadData["scheme"])
            // A scheme, when present, also becomes the intent's data URI; without one the data
            // stays null.
            this.data = payloadData["scheme"]?.let { Uri.parse(it) }
        }

        val pendingIntent = PendingIntent.getActivity(
            service, notificationId, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationImage = data["image"]
        // Any failure while loading or converting the image leaves the large icon null instead of
        // stopping the post.
        val bitmap: Bitmap? = if (notificationImage != null) {
            try {
                loadDrawable(service, notificationImage)?.toBitmap()
            } catch (e: Throwable) {
                null
            }
        } else null

        // The setup applies the title, text, colour, intent, icon, extras and auto-cancel to the
        // builder.
        val action = NotificationContentSetup(
            notificationData,
            service,
            pendingIntent,
            bitmap,
            chatRoomId,
        )

        // The channel id is the package name; creating a channel that already exists only updates
        // it, so this can run on every push.
        val channelId = host.context.packageName
        val channel = NotificationChannel(channelId, host.context.getString(R.string.notification_default_title), NotificationManager.IMPORTANCE_HIGH).apply {
            description = service.getString(R.string.notification_default_title)
        }
        NotificationManagerCompat.from(service).createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(service, channelId).apply {
            setPriority(2)
            action(this)
        }
        val notification = notificationBuilder.build()

        val hasPermission = ContextCompat.checkSelfPermission(service, "android.permission.POST_NOTIFICATIONS")
        // Without the permission the method returns here, after the channel has been created but
        // before anything is posted.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) return

        // Nothing is shown while the user already has this chat room open.
        if (chatRoomId.isNullOrEmpty() || host.activeChatRoomId != notificationData.chatRoomId) {
            // With active room "12", a push for "12" is not posted, while one for "13" or with no
            // room id is.
            host.notificationHelper.notify(notificationId, notification)
        }
    }

    /**
     * Loads the URL through a new Coil ImageLoader and returns the result's drawable, which is
     * null when the request yields none.
     */
    private suspend fun loadDrawable(context: Context, url: String): Drawable? {
        val request = ImageRequest.Builder(context).data(url).build()
        return ImageLoader(context).execute(request).drawable
    }
}
