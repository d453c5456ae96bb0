package jobs

import app.main.StartTest
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 12 from the start: after a login, the gacha tab shows the first commit's gacha home
 * (feature.gacha.ui.GachaUiUtils) with the server's campaign and its draws.
 */
@RunWith(RobolectricTestRunner::class)
class JobsBGachaFromStartTest : StartTest() {
    @Test
    fun theGachaTabShowsTheServersDraws() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { "GACHA" in texts(activity) }
        click(activity, "GACHA")
        awaitMain { texts(activity).containsAll(listOf("Single draw", "Draw 1", "Draw 10", "450")) }
        save(activity.window.decorView, File("target/start-gacha.png"))
        click(activity, "CHARACTER")
        awaitMain { "Aria" in texts(activity) }
    }
}
