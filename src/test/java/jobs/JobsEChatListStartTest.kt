package jobs

import app.main.StartTest
import android.os.Looper
import app.main.apiOf
import app.main.awaitDrawn
import app.main.awaitMain
import app.main.click
import app.main.clickInRow
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.chat.model.ChatRoom
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 6 from the start: chats started on a character's profile and on the character tab's chat
 * button show on the CHAT tab, the first commit's chat list (app.character.screen.ChatScreenWithDialog)
 * with the server's rooms; a row opens its room, mutes and unmutes it (the character's follow at the server) and leaves it
 * (the room is deleted at the server).
 */
@RunWith(RobolectricTestRunner::class)
class JobsEChatListStartTest : StartTest() {
    @Test
    fun theChatTabListsTheServersRoomsThatOpenMuteAndLeave() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        val chatApi = apiOf<ChatApi>(server, uid)
        val meApi = apiOf<MeApi>(server, uid)
        fun roomsOnServer() = runBlocking { chatApi.getChatRooms() }.body()!!.toDomain().data.filterIsInstance<ChatRoom>()
        fun followedOnServer() = runBlocking { meApi.getFollowingsList("1", "20") }.body()!!.characters.map { it.id }

        // A new chat, from Aria's profile.
        click(activity, "Aria")
        awaitMain { "Show sensitive content" in texts(activity) }
        click(activity, "Show sensitive content")
        awaitMain { "Send a message" in texts(activity) }
        assertEquals(listOf("Aria"), roomsOnServer().map { it.characterName })
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Show sensitive content" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "CHAT" in texts(activity) }
        // And one with Kaito, from the character tab's chat button.
        clickInRow(activity, "Kaito", "Chat")
        awaitMain { "Send a message" in texts(activity) }
        assertEquals(listOf("Aria", "Kaito"), roomsOnServer().map { it.characterName }.sorted())
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "CHAT" in texts(activity) && "Send a message" !in texts(activity) }

        click(activity, "CHAT")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito")) && "Mira" !in texts(activity) }
        save(activity.window.decorView, File("target/start-chat-list.png"))

        // A row opens its room.
        click(activity, "Kaito")
        awaitMain { "Send a message" in texts(activity) }
        fun roomFetches() = server.requests().count { it == "GET /api/loki/chat_rooms" }
        val fetches = roomFetches()
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito")) }
        // The list fetches the rooms again on its return; their rows are stored before a row is muted
        // (a store write of rows fetched before the mute would show the row unmuted again): the app
        // has sent no request and written nothing to its database for a second, while its main thread
        // runs what comes in (a fetch's answer resumes there before it is stored).
        awaitMain { roomFetches() > fetches }
        val database = activity.getDatabasePath("loki-database").path
        fun written() = listOf("", "-wal").map { File(database + it).let { file -> file.length() to file.lastModified() } }
        var quiet = 0
        while (quiet < 40) {
            val sent = server.requests().size
            val stored = written()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            quiet = if (server.requests().size == sent && written() == stored) quiet + 1 else 0
        }

        // Muted and unmuted: the character's follow at the server.
        clickInRow(activity, "Aria", "Mute")
        awaitMain { "Mute this chat?" in texts(activity) }
        click(activity, "Mute")
        awaitMain { followedOnServer() == listOf("1") }
        // The list's rows are laid out, and so composed again, as the window draws a frame.
        awaitDrawn(activity) { "Unmute" in texts(activity) }
        clickInRow(activity, "Aria", "Unmute")
        awaitMain { "Unmute this chat?" in texts(activity) }
        click(activity, "Unmute")
        awaitMain { followedOnServer().isEmpty() }
        awaitDrawn(activity) { "Unmute" !in texts(activity) }

        // Left: the room goes at the server and from the list.
        clickInRow(activity, "Kaito", "Leave")
        awaitMain { "Leave room?" in texts(activity) }
        click(activity, "Leave")
        awaitMain { "Kaito" !in texts(activity) }
        assertEquals(listOf("Aria"), roomsOnServer().map { it.characterName })

        // Back to the character tab, where the next start of the process opens the home.
        click(activity, "CHARACTER")
        awaitMain { "Mira" in texts(activity) }
    }
}
