package jobs

import app.main.awaitMain
import app.main.click
import app.main.installProviders
import app.main.logInWithX
import app.main.save
import app.main.stopServer
import app.main.texts
import app.main.useServer
import com.prinovio.loki.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Jobs 4 and 13 from the start: after a login, the character tab's characters open their
 * profiles (app.ui.content.CharacterProfileScreen on the root graph's detail route), where the
 * user follows, unfollows, reports and starts a chat against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsACharactersFromStartTest {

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
        fun stop() = stopServer(server)
    }

    @Before
    fun providers() = installProviders()

    @Test
    fun aCharactersProfileFollowsUnfollowsReportsAndStartsAChat() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }

        click(activity, "Aria")
        awaitMain { "A stargazing singer who writes a song for every clear night." in texts(activity) }
        save(activity.window.decorView, File("target/start-character-profile.png"))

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
        awaitMain { true }
        click(activity, "Submit")
        awaitMain { "Your report was sent." in texts(activity) }
        click(activity, "OK")
        awaitMain { "Your report was sent." !in texts(activity) }

        click(activity, "Show sensitive content")
        awaitMain { "Send" in texts(activity) && "Aria" in texts(activity) }
    }
}
