package jobs

import app.main.StartTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.TestAppGraph
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.layOutWindows
import app.main.logInWithX
import app.main.longClick
import app.main.texts
import app.main.typeAndSend
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.MeApi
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
 * Jobs 8 to 10 from the start: a post of a character's profile opens on the post screen
 * (app.posts.viewmodel.ReportScreen on the root graph's post route), where its comments are liked,
 * sent, deleted and reported against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDPostFromStartTest : StartTest() {
    private fun shows(text: String) = try {
        awaitMain { layOutWindows(activity); text in texts(activity) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(activity)}", e)
    }

    /** Taps the first post of the profile's grid (a cell that shows no text). */
    private fun tapFirstPost() {
        fun texts(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::texts)
        fun cell(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && !texts(node) && node.size.width > 0) node
            else node.children.firstNotNullOfOrNull(::cell)
        fun grid(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) node else node.children.firstNotNullOfOrNull(::grid)
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        var post: SemanticsNode? = null
        awaitMain {
            post = grid(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)?.let(::cell)
            post != null
        }
        post!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aProfilesPostOpensWithItsCommentsLikedSentDeletedAndReported() {
        // Another user has commented on both of Aria's posts.
        val other = TestAppGraph.signedIn("writer", server)
        for (post in listOf("101", "102")) {
            runBlocking { other.api<PostCommentsApi>().postComments(post, JsonObject().apply { addProperty("text", "First!") }) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        shows("Aria")
        click(activity, "Aria")
        shows("A stargazing singer who writes a song for every clear night.")
        tapFirstPost()
        // The post screen, on the post that was tapped, with the server's comment count.
        val texts = mapOf(
            "101" to "Three shooting stars before midnight. I made a wish for you too.",
            "102" to "The waves kept the rhythm for me today.",
        )
        awaitMain { texts.values.any { it in texts(activity) } }
        val post = texts.entries.first { it.value in texts(activity) }.key
        shows("1 Comments")

        // A follow asks nothing (no block prompt): the author is followed, here and at the server.
        click(activity, "Follow")
        shows("Following")
        awaitMain { runBlocking { apiOf<MeApi>(server, uid).getFollowingsList("1", "20") }.body()!!.characters.any { it.id == "1" } }

        click(activity, "1 Comments")
        shows("First!")
        val comments = { runBlocking { apiOf<PostCommentsApi>(server, uid).getPostComments(post, null, null) }.body()!!.toDomain().postComments }

        // A like of the other user's comment reaches the server.
        click(activity, "0 likes")
        shows("1 likes")
        awaitMain { comments().single { it.text == "First!" }.likeCount == 1 }

        // A comment of one's own joins the list and the server's comments; a long press deletes it.
        typeAndSend(activity, "Hello Aria")
        shows("Hello Aria")
        // The send is done once the list scrolled to it, 700 ms on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(setOf("First!", "Hello Aria"), comments().map { it.text }.toSet())
        longClick(activity, "Hello Aria")
        shows("Delete?")
        click(activity, "Delete")
        awaitMain { layOutWindows(activity); "Hello Aria" !in texts(activity) }
        assertEquals(listOf("First!"), comments().map { it.text })

        // The other user's comment is reported.
        click(activity, "Report")
        shows("Spam")
        click(activity, "Spam")
        shows("Thanks. Your report was sent.")
    }
}
