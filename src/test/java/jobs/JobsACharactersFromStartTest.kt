package jobs

import app.main.StartTest
import android.os.Looper
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 4 and 13 from the start: after a login, the character tab's characters open their
 * profiles (app.ui.content.CharacterProfileScreen on the root graph's detail route), which show
 * the character's posts from the server and where the user follows, unfollows, reports and starts a chat against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsACharactersFromStartTest : StartTest() {
    /** The cells of the profile's grid that show a portrait thumbnail (taller than wide, not empty) and no text: the posts' (AssetThumbnailCard). */
    private fun postCells(activity: MainActivity): Int {
        fun texts(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::texts)
        fun cells(node: SemanticsNode): Int =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) (if (!texts(node) && node.size.height > node.size.width && node.size.width > 0) 1 else 0)
            else node.children.sumOf(::cells)
        fun grid(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) node else node.children.firstNotNullOfOrNull(::grid)
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        return grid(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)?.let(::cells) ?: 0
    }

    @Test
    fun aCharactersProfileFollowsUnfollowsReportsAndStartsAChat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }

        click(activity, "Aria")
        awaitMain { "A stargazing singer who writes a song for every clear night." in texts(activity) }
        save(activity.window.decorView, File("target/start-character-profile.png"))
        // Her two posts at the server, one thumbnail each under her card.
        awaitMain { postCells(activity) == 2 }

        // Followed at the server: the profile, opened again, loads it so.
        click(activity, "Follow")
        awaitMain { "Images" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Mira" in texts(activity) }
        click(activity, "Aria")
        awaitMain { "Images" in texts(activity) }
        click(activity, "Following")
        awaitMain { "Aria has 1,521 followers." in texts(activity) }
        click(activity, "OK")

        click(activity, "Images")
        awaitMain { "Follow" in texts(activity) }

        click(activity, "More")
        awaitMain { "Report" in texts(activity) }
        click(activity, "Report")
        awaitMain { "Spam" in texts(activity) }
        click(activity, "Spam")
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Submit")
        awaitMain { "Your report was sent." in texts(activity) }
        click(activity, "OK")
        awaitMain { "Your report was sent." !in texts(activity) }

        click(activity, "Show sensitive content")
        awaitMain { "Send" in texts(activity) && "Aria" in texts(activity) }
    }
}
