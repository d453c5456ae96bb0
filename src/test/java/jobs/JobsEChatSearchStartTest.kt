package jobs

import app.main.StartTest
import app.main.apiOf
import app.main.awaitDrawn
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import app.main.type
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.ChatApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 6 from the start, by tap: the chat list's search (the root graph's chat_room_list_search_route,
 * app.ui2.ViewModelScreen) finds a room by its character's name and not another, and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class JobsEChatSearchStartTest : StartTest() {
    /** Starts the app and logs in with X; the home shows the server's characters. */
    private fun start(): String {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        return uid
    }

    @Test
    fun theSearchFindsARoomByItsCharactersName() {
        val uid = start()
        val chatApi = apiOf<ChatApi>(server, uid)
        listOf("1", "2").forEach { id -> runBlocking { chatApi.createChatRoom(JsonObject().apply { addProperty("character_id", id) }) } }
        click(activity, "CHAT")
        awaitMain { "Search chats" in texts(activity) && texts(activity).containsAll(listOf("Aria", "Kaito")) }

        click(activity, "Search chats")
        awaitMain { "Kaito" !in texts(activity) }
        type(activity, "aria")
        awaitDrawn(activity) { texts(activity).containsAll(listOf("Search results", "Aria")) && "Kaito" !in texts(activity) }
        save(activity.window.decorView, File("target/start-chat-search.png"))

        // The row opens its room.
        click(activity, "Aria")
        awaitMain { "Send a message" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitDrawn(activity) { "Search results" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Search chats" in texts(activity) }
        click(activity, "CHARACTER")
        awaitMain { "Mira" in texts(activity) }
    }
}
