package jobs

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.pressBack
import app.main.startAtHomeControlled
import app.main.texts
import app.main.xIdToken
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.notification.LokiFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 27 from the start: a push for a chat room, delivered as Firebase Cloud Messaging delivers it
 * (the app's own messaging service handed a RemoteMessage), posts its notification; tapped while
 * the app runs, it opens the room and clears the notification; tapped while the app is not
 * running, it starts the app in the room, and back from there shows home.
 */
@RunWith(RobolectricTestRunner::class)
class JobsFPushStartTest : StartTest() {
    private val notifications = shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(NotificationManager::class.java))

    /** Pushes Aria's message for [roomId] through the app's messaging service; returns the notification that it posts. */
    private fun push(roomId: String): Notification {
        val before = notifications.allNotifications
        val service = Robolectric.buildService(LokiFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("loki@fcm.googleapis.com").setData(mapOf(
            "title" to "Aria", "body" to "Are you still up? I wrote you a new song.", "push_type" to "chat",
            "chat_room_id" to roomId, "scheme" to "sg-loki://chat_room?chat_rooms=$roomId")).build())
        awaitMain { notifications.size() > before.size }
        val posted = (notifications.allNotifications - before.toSet()).single()
        assertEquals("Aria", posted.extras.getString(Notification.EXTRA_TITLE))
        return posted
    }

    /** The intent that a tap on [notification] sends to the app. */
    private fun tap(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aPushPostsItsNotificationWhoseTapOpensItsRoom() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val running = server.startAtHomeControlled()
        activity = running.get()
        val uid = activity.xIdToken().split(":")[1]
        val roomId = runBlocking { apiOf<ChatApi>(server, uid).createChatRoom(JsonObject().apply { addProperty("character_id", "1") }) }.body()!!.id

        // Tapped while the app runs: the activity gets the tap as a new intent, and the system
        // clears the notification, which is auto-cancel.
        val first = push(roomId)
        assertEquals(Notification.FLAG_AUTO_CANCEL, first.flags and Notification.FLAG_AUTO_CANCEL)
        running.newIntent(tap(first))
        awaitMain { "Send a message" in texts(activity) }
        running.pause().stop().destroy()

        // Tapped while the app is not running: it starts in a new task, which the navigation starts
        // again cleared, as on a device; the room opens, which clears the room's notifications,
        // and back leads home.
        val started = Robolectric.buildActivity(MainActivity::class.java, tap(push(roomId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
        awaitMain { started.get().isFinishing }
        started.pause().stop().destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(started.get()).nextStartedActivity).setup().get()
        awaitMain { "Send a message" in texts(activity) && notifications.size() == 0 }
        activity.pressBack()
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) && "Send a message" !in texts(activity) }
    }

    @Test
    fun aPushWithoutALinkPostsItsNotification() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(LokiFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("loki@fcm.googleapis.com").setData(mapOf(
            "title" to "Loki", "body" to "Your daily bonus is waiting.")).build())
        awaitMain { notifications.size() == 1 }
        assertEquals("Loki", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
