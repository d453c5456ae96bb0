package jobs

import android.os.Looper
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.click
import app.main.installProviders
import app.main.logInWithX
import app.main.longClick
import app.main.texts
import app.main.typeAndSend
import app.main.useServer
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.data.core.network.PostCommentsApi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Job 9 from the start: a post's comments open from the feed tab (app.feed2.FeedScreen) in its
 * comments sheet; comments are sent, liked, reported and deleted at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDCommentsFromStartTest {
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
        fun stopServer() = server.shutdown()
    }

    private lateinit var activity: MainActivity
    private lateinit var user: TestAppGraph

    @Before
    fun start() = installProviders()

    /** Logs in with X and opens the feed tab, on the newest post (102). */
    private fun openFeed() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { "Continue with X" in texts(activity) }
        val uid = logInWithX(activity, server)
        awaitMain { "FEED" in texts(activity) }
        click(activity, "FEED")
        shows("The waves kept the rhythm for me today.")
        // The server's answers as this user sees them: a login with the same X account.
        user = TestAppGraph(server)
        val login = runBlocking { user.loginUseCase().login("local:$uid:twitter.com") } as ServiceResult.Success
        runBlocking { user.sessionRepository.saveSession(login.data.session) }
    }

    private fun shows(text: String) = try {
        awaitMain { text in texts(activity) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}", e)
    }

    /** Opens the post's menu and picks [item]. */
    private fun menu(item: String) {
        click(activity, "More")
        shows(item)
        click(activity, item)
    }

    @Test
    fun aPostsCommentsAreListedSentLikedReportedDeletedAndAnEmptyOneIsRefused() {
        val writer = TestAppGraph(server).apply { signIn("writer") }
        runBlocking { writer.api<PostCommentsApi>().postComments("102", JsonObject().apply { addProperty("text", "Buy cheap gems here") }) }
        openFeed()
        click(activity, "1 Comments")
        shows("Buy cheap gems here")

        typeAndSend(activity, "Lovely sky")
        shows("Lovely sky")
        val onServer = { runBlocking { user.api<PostCommentsApi>().getPostComments("102", null, null) }.body()!!.toDomain().postComments }
        assertEquals(setOf("Buy cheap gems here", "Lovely sky"), onServer().map { it.text }.toSet())

        // The writer's comment is the only one with a Report action.
        click(activity, "Report")
        click(activity, "Spam")
        shows("Thanks. Your report was sent.")
        click(activity, "OK")

        click(activity, "0 likes")
        shows("1 likes")
        assertEquals(1, onServer().count { it.liked })

        // A long press on one's own comment asks to delete it.
        longClick(activity, "Lovely sky")
        shows("This item will be deleted.")
        click(activity, "Delete")
        awaitMain { "Lovely sky" !in texts(activity) }
        assertEquals(listOf("Buy cheap gems here"), onServer().map { it.text })

        // An empty comment: the server refuses it and the screen says so.
        typeAndSend(activity, "")
        awaitMain {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() != null || "A network error occurred." in texts(activity) ||
                texts(activity).any { it.contains("missing") }
        }
        assertEquals(listOf("Buy cheap gems here"), onServer().map { it.text })
    }
}
