package jobs

import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.layOutWindows
import app.main.logInWithX
import app.main.texts
import app.main.TestAppGraph
import app.main.windows
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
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
 * app.feed2.FeedScreen), where another user's picture opens the user dialog, whose Block reaches the
 * server's issues (job 26), and two comments are sent; both show, both are at the server, and the
 * post counts them; an empty one, which the server refuses, is not counted.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDCommentsFromStartTest : StartTest() {
    private fun shows(text: String) = try {
        awaitMain { layOutWindows(activity); text in texts(activity) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}", e)
    }

    /**
     * Sends [text] as a comment, which joins the end of the list: the list is scrolled down to it, as a
     * user's swipe does; the send is done once it shows and the list scrolled to it, 700 ms on.
     */
    private fun send(text: String) {
        typeAndSend(activity, text)
        try {
            awaitMain { layOutWindows(activity); scrollDown(); text in texts(activity) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}", e)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Scrolls the comment list of the top window down to its end. */
    private fun scrollDown() {
        fun list(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: node.children.firstNotNullOfOrNull(::list)
        val node = windows(activity).reversed().flatMap { composeRoots(it) }.firstNotNullOfOrNull { list(it.semanticsOwner.unmergedRootSemanticsNode) }
        node?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 10_000f)
    }

    /** Taps the picture of the commenter of [text] (the row's clickable that shows no text). */
    private fun tapPictureOf(text: String) {
        fun shown(node: SemanticsNode): List<String> = listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.map { it.text })
            .flatten() + node.children.flatMap(::shown)
        fun row(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::row)
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnLongClick) != null && text in shown(it) }
        fun picture(node: SemanticsNode): SemanticsNode? =
            node.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && shown(it).isEmpty() }
                ?: node.children.firstNotNullOfOrNull(::picture)
        val row = windows(activity).reversed().flatMap { composeRoots(it) }.firstNotNullOf { row(it.semanticsOwner.unmergedRootSemanticsNode) }
        picture(row)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun twoCommentsSentOnAFeedPostShowAndReachTheServer() {
        // Another user has commented on the post.
        val writer = TestAppGraph.signedIn("writer", server)
        runBlocking { writer.api<PostCommentsApi>().postComments("102", JsonObject().apply { addProperty("text", "First!") }) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        shows("FEED")
        click(activity, "FEED")
        shows("The waves kept the rhythm for me today.")
        // The post's comments button: its count, then "Comments".
        val count = texts(activity).first { it.endsWith(" Comments") }
        click(activity, count)
        shows("Add a comment")

        // Job 26: the other user's picture opens the user dialog, whose Block reports the user as
        // blocked at the server (an issue about the user).
        tapPictureOf("First!")
        shows("Block")
        click(activity, "Block")
        shows("You blocked user_${writer.userId}.")
        val issue = server.issues().single()
        val me = TestAppGraph(server).apply { logIn("local:$uid:twitter.com") }.userId
        assertEquals(listOf("User", writer.userId, me), listOf("issuable_type", "issuable_id", "reporter_id").map { issue.get(it).asString })
        click(activity, "OK")

        // An empty comment: the server refuses it, and the post's count stays.
        fun posts() = server.requests().count { it == "POST /api/loki/posts/102/post_comments" }
        val posted = posts()
        typeAndSend(activity, "")
        awaitMain { posts() > posted }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shows(count)

        send("What a sound")
        send("Play it again")
        shows("What a sound")
        shows("${count.substringBefore(' ').toInt() + 2} Comments")
        val onServer = runBlocking { apiOf<PostCommentsApi>(server, uid).getPostComments("102", null, null) }.body()!!
        assertEquals(setOf("First!", "What a sound", "Play it again"), onServer.toDomain().postComments.map { it.text }.toSet())
    }
}
