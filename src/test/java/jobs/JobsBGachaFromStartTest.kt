package jobs

import app.main.StartTest
import app.main.answerThePopups
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.pressBack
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
 * (feature.gacha.ui.GachaUiUtils) with the server's campaign and its draws; its corner toggle
 * ("Warning") shows the server's draw probabilities, each card with its percentage, and back
 * closes them.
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
        answerThePopups(activity)

        val rates = listOf(
            "Aria: Starlight Stage" to "5.00%", "Aria: Seaside Breeze" to "20.00%", "Kaito: Rainy Window" to "10.00%",
            "Kaito: Neon Latte" to "30.00%", "Mira: Grimoire" to "10.00%", "Mira: Herbal Tea" to "25.00%",
        )
        repeat(2) {
            click(activity, "Warning")
            awaitMain { texts(activity).zipWithNext().containsAll(rates) }
            save(activity.window.decorView, File("target/start-gacha-probabilities.png"))
            activity.pressBack()
            awaitMain { "Draw 1" in texts(activity) && "30.00%" !in texts(activity) }
        }
        click(activity, "CHARACTER")
        awaitMain { "Aria" in texts(activity) }
    }
}
