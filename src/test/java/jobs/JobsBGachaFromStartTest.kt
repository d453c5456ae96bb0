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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 12 from the start: after a login, the gacha tab shows the first commit's gacha home
 * (feature.gacha.ui.GachaUiUtils) with the server's campaign and its draws, and a paid draw that
 * the user's gems don't cover is refused at its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class JobsBGachaFromStartTest {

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
    fun theGachaTabShowsTheServersDraws() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { "GACHA" in texts(activity) }
        click(activity, "GACHA")
        awaitMain { texts(activity).containsAll(listOf("Single draw", "Draw 1", "Draw 10", "450")) }
        save(activity.window.decorView, File("target/start-gacha.png"))

        // The ten-draw costs 450 gems, more than the new user's 100: its confirmation asks, and
        // confirming it sends no draw to the server and leaves the home as it was.
        click(activity, "Draw 10")
        awaitMain { "Draw a card?" in texts(activity) }
        click(activity, "Draw")
        awaitMain { "Draw a card?" !in texts(activity) }
        assertEquals(emptyList<String>(), server.requests().filter { it.endsWith("/campaign/draw") })
        assertTrue(texts(activity).containsAll(listOf("Draw 1", "Draw 10")))
        click(activity, "CHARACTER")
        awaitMain { "Aria" in texts(activity) }
    }
}
