package jobs

import app.main.StartTest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 11 from the start: a chat room's More opens the character's episodes (the first commit's
 * EpisodesCollection), which show the episodes that the chat unlocked and not a locked one; a tap
 * plays one on the episode player route, a web view on the server's page for that episode, and
 * back returns to the list. From home, the profile tab opens the user's episodes the same way.
 */
@RunWith(RobolectricTestRunner::class)
class JobsBEpisodesFromStartTest : StartTest() {
    /** The page that the player's web view loaded; null while no player shows. */
    private fun playerPage(activity: MainActivity): String? {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }

    /** Taps the episode [title], checks that the player plays its page, and goes back to the list. */
    private fun playAndComeBack(activity: MainActivity, title: String, episodeId: String) {
        click(activity, title)
        awaitMain { playerPage(activity) != null }
        val page = playerPage(activity)!!
        assertEquals(server.url() + "/player/?episode_id=$episodeId", page.substringBefore("&"))
        save(activity.window.decorView, File("target/start-episode-player.png"))
        click(activity, "Back")
        awaitMain { playerPage(activity) == null && title in texts(activity) }
    }

    @Test
    fun episodesFromAChatRoomAndFromTheProfileTabPlayAndBackReturnsToTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        click(activity, "Aria")
        awaitMain { "Show sensitive content" in texts(activity) }
        // The chat with Aria unlocks her first episode; the second asks for more rapport.
        click(activity, "Show sensitive content")
        awaitMain { "Send" in texts(activity) }
        click(activity, "More")
        awaitMain { "Episodes" in texts(activity) }
        click(activity, "Episodes")
        awaitMain { "The first song" in texts(activity) }
        save(activity.window.decorView, File("target/start-episodes.png"))
        assertFalse("Under the meteor shower" in texts(activity))

        playAndComeBack(activity, "The first song", "201")
        // The list stays: the player opens once per tap, not again when the list shows.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(null, playerPage(activity))
        // Back to the room, and home through the character's profile.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Send" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Show sensitive content" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "PROFILE" in texts(activity) }

        click(activity, "PROFILE")
        awaitMain { "Episodes" in texts(activity) }
        click(activity, "Episodes")
        awaitMain { "The first song" in texts(activity) }
        playAndComeBack(activity, "The first song", "201")
        // Back to the character tab: the home keeps its last tab for the next activity of the process.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "CHARACTER" in texts(activity) }
        click(activity, "CHARACTER")
        awaitMain { "Mira" in texts(activity) }
    }
}
