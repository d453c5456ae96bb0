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
 * app.feed2.FeedScreen), where two comments are sent; both show, both are at the server, and the
 * post counts them; an empty one, which the server refuses, is not counted.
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
        click(activity, "0 Comments")
        shows("Add a comment")

        // An empty comment: the server refuses it, and the post's count stays.
        typeAndSend(activity, "")
        awaitMain { "POST /api/loki/posts/102/post_comments" in server.requests() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shows("0 Comments")
        send("What a sound")
        send("Play it again")
        shows("What a sound")
        shows("2 Comments")
        val onServer = runBlocking { apiOf<PostCommentsApi>(server, uid).getPostComments("102", null, null) }.body()!!
        assertEquals(setOf("What a sound", "Play it again"), onServer.toDomain().postComments.map { it.text }.toSet())
    }
}
