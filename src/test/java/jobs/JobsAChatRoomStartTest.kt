package jobs

import android.net.Uri
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.click
import app.main.installProviders
import app.main.navController
import app.main.stopServer
import app.main.texts
import app.main.type
import app.main.useServer
import app.main.save
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.R
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.domain.account.model.Session
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Jobs 5 and 7 from the start (MainActivity against the stand-in server): a chat room opened by its
 * link shows the first commit's chat room (app.ui2.EpisodeScreen); the room's energy is charged
 * with one of the server's packs, the chat is reset, and a message sent reaches the server and shows.
 */
@RunWith(RobolectricTestRunner::class)
class JobsAChatRoomStartTest {
    companion object {
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            useServer(server)
        }

        @JvmStatic
        @AfterClass
        fun endServer() = stopServer(server)
    }

    @Before
    fun providers() = installProviders()

    /**
     * The room's view models stop with the test: left running once the server is gone, they would log
     * the app out on their failed requests, and the logout resets the app-wide trackers of the tests after.
     */
    @After
    fun clearViewModels() {
        if (::activity.isInitialized) activity.viewModelStore.clear()
    }

    private lateinit var token: String

    /** Logs in with X, as a user that the server knows, to the home screen. */
    private fun startAtHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = FirebaseAuth.getInstance()
        val x = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_x), auth).build()
        val idToken = auth.startActivityForSignInWithProvider(activity, x).result.user.getIdToken(false).result.token!!
        token = TestAppGraph(server).signUp(idToken.split(":")[1])
        awaitMain { texts(activity).contains("Continue with X") }
        click(activity, "Continue with X")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        return activity
    }

    private fun chatApi(): ChatApi = TestAppGraph(server).run {
        runBlocking { sessionRepository.saveSession(Session(token)) }
        api<ChatApi>()
    }

    /** The room's chats as the server keeps them, oldest first. */
    private fun chatsOnServer(roomId: String) =
        runBlocking { chatApi().getChats(roomId, null) }.body()!!.chats.sortedBy { it.createdAt }

    private lateinit var activity: MainActivity
    private val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))

    /**
     * Waits for [done] while the main looper's clock goes on a frame at a time, so that the menus'
     * animations end; each round draws the window, as the device's frames do, which lays out lazy lists.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts(activity)}" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aRoomOpenedByItsLinkChargesResetsAndSends() {
        activity = startAtHome()
        val roomId = runBlocking { chatApi().createChatRoom(JsonObject().apply { addProperty("character_id", "1") }).body()!!.id }
        navController(activity).navigate(Uri.parse("sg-loki://chat_room?chat_rooms=$roomId"))
        await { texts(activity).containsAll(listOf("Aria", "Send a message", "More")) }

        // The energy: the server's packs, one of them charged for the room's character.
        click(activity, "More")
        await { "Charge energy" in texts(activity) }
        click(activity, "Charge energy")
        await { "+10 energy · 20" in texts(activity) }
        click(activity, "+10 energy · 20")
        click(activity, "Charge")
        await { "Charge" !in texts(activity) }
        val history = runBlocking { TestAppGraph(server).run { runBlocking { sessionRepository.saveSession(Session(token)) }; api<com.prinovio.loki.data.core.network.ElectricsApi>() }.getElectricHistory("1", "1", "10") }.body()!!
        assertEquals(1, history.electricHistories.size)

        // The reset, once confirmed, clears the room's chat at the server and on the screen.
        click(activity, "More")
        await { "Reset chat" in texts(activity) }
        click(activity, "Reset chat")
        await { "Confirm" in texts(activity) }
        click(activity, "Confirm")
        await { chatsOnServer(roomId).isEmpty() }

        // A message sent reaches the server and shows in the room.
        type(activity, "Hello Aria")
        click(activity, "Send")
        await { chatsOnServer(roomId).any { it.speakerType.name == "USER" && it.message == "Hello Aria" } }
        await { "Hello Aria" in texts(activity) }
    }
}
