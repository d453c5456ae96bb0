package jobs

import app.main.StartTest
import app.main.awaitMain
import app.main.click
import app.main.pressBack
import app.main.startAtHome
import app.main.startAtHomeControlled
import app.main.texts
import com.prinovio.loki.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 3 and 18 from the start (MainActivity against the stand-in server, after a login with
 * X): the home host with its tab bar and the popups that the server's state calls for, and today's
 * daily bonus received once.
 */
@RunWith(RobolectricTestRunner::class)
class JobsAHomeStartTest : StartTest() {
    @Test
    fun homeShowsItsTabsAndTheServersPopupsOneAfterAnother() {
        val activity = server.startAtHome()
        assertTrue(activity.texts().containsAll(listOf("CHARACTER", "FEED", "CHAT", "GACHA", "PROFILE")))

        assertEquals(setOf("Notice", "Terms", "Daily bonus"), activity.answerPopups().toSet())
    }

    @Test
    fun todaysDailyBonusIsReceivedOnce() {
        val first = server.startAtHomeControlled()
        assertTrue("Daily bonus" in first.get().answerPopups())
        awaitMain { ShadowToast.getTextOfLatestToast() == "10 gems" }
        first.pause().stop().destroy()

        // Back on the home screen later the same day, the server still shows the bonus, but
        // receiving it again gives nothing.
        val again = server.startAtHome()
        again.answerPopups()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * Answers the popups that the home shows one after another until none is left (an update
     * notice is closed, the terms are agreed to, the daily bonus is received), or until one shows
     * [until]; returns their titles.
     */
    private fun MainActivity.answerPopups(until: String? = null): List<String> {
        val titles = mutableListOf<String>()
        var quiet = System.currentTimeMillis() + 2000
        awaitMain {
            val texts = texts()
            when {
                until != null && until in texts -> return@awaitMain true
                "Characters can now send you voice clips." in texts -> { titles += "Notice"; pressBack() }
                "Terms" in texts -> { titles += "Terms"; click("OK") }
                "Daily bonus" in texts -> { titles += "Daily bonus"; click("Reward") }
                else -> return@awaitMain System.currentTimeMillis() > quiet
            }
            // The next popup shows once the answered one has gone.
            awaitMain { texts() != texts }
            quiet = System.currentTimeMillis() + 2000
            false
        }
        return titles
    }
}
