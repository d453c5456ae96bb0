package jobs

import app.main.StartTest
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.texts
import com.prinovio.loki.MainActivity
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.data.core.network.PostsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 8 and 10 from the start: after a login, the feed tab (app.feed2.FeedScreen) with the
 * server's posts, whose actions (like, save, hide, block, report) reach the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDFeedFromStartTest : StartTest() {
    private lateinit var user: TestAppGraph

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

    private fun onServer(id: String) = runBlocking { user.api<PostsApi>().getPost(id) }.body()!!.toDomain()

    private fun blockedPosts() = runBlocking { user.meApi.getBlockedPosts(null, null) }.body()!!.toDomain().data.map { it.postId }

    @Test
    fun aPostIsLikedSavedHiddenItsAuthorBlockedAndTheNextReported() {
        openFeed()
        click(activity, "Likes")
        shows("311")
        click(activity, "Save")
        shows("Saved")
        assertEquals(Triple(true, true, 311), onServer("102").let { Triple(it.postLiked, it.postBookmarked, it.likeCount) })

        // Hidden, the post leaves the feed and the server's feeds; the next post shows.
        menu("Hide")
        shows("Tucked inside an old herbarium: a letter that was never sent.")
        assertTrue("The waves kept the rhythm for me today." !in texts(activity))
        awaitMain { "102" in blockedPosts() }

        click(activity, "Likes")
        shows("191")
        assertEquals(true, onServer("121").postLiked)

        // Blocking the author (character 3) asks first.
        menu("Block")
        shows("Block Mira? You will no longer see their posts.")
        click(activity, "Block")
        awaitMain {
            runBlocking { user.meApi.getBlockedCharacters(null, null) }.body()!!.toDomain().data.any { it.id == "3" }
        }

        menu("Report")
        shows("Abusive content")
        click(activity, "Spam")
        shows("Thanks. Your report was sent.")
        assertTrue("121" in blockedPosts())
    }
}
