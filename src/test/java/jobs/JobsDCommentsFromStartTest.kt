package jobs

import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.layOutWindows
import app.main.logInWithX
import app.main.texts
import app.main.typeAndSend
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.PostCommentsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 9 from the start: the feed's newest post (102) opens its comments (the comments sheet of
 * app.feed2.FeedScreen), where two comments are sent; both show, and both are at the server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDCommentsFromStartTest : StartTest() {
    private fun shows(text: String) = try {
        awaitMain { layOutWindows(activity); text in texts(activity) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}", e)
    }

    /** Sends [text] as a comment; the send is done once the list scrolled to it, 700 ms on. */
    private fun send(text: String) {
        typeAndSend(activity, text)
        shows(text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun twoCommentsSentOnAFeedPostShowAndReachTheServer() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        shows("FEED")
        click(activity, "FEED")
        shows("The waves kept the rhythm for me today.")
        // The post's comments button: its count, then "Comments".
        click(activity, texts(activity).first { it.endsWith(" Comments") })
        shows("Add a comment")

        send("What a sound")
        send("Play it again")
        shows("What a sound")
        val onServer = runBlocking { apiOf<PostCommentsApi>(server, uid).getPostComments("102", null, null) }.body()!!
        assertEquals(setOf("What a sound", "Play it again"), onServer.toDomain().postComments.map { it.text }.toSet())
    }
}
