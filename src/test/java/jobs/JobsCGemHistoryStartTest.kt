package jobs

import app.main.StartTest
import app.main.awaitMain
import app.main.click
import app.main.pressBack
import app.main.save
import app.main.startAtHome
import app.main.texts
import com.prinovio.loki.MainActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 from the start (MainActivity against the stand-in server, after a login with X): the
 * daily bonus received on the home, the profile's gem count opens the store with it, and the
 * settings' "Transaction history" opens the gem history
 * (app.character.ui2.GemHistoryScreen), which lists the bonus above the welcome gift, as the
 * server orders them, under the server's banner, which opens the membership.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCGemHistoryStartTest : StartTest() {
    @Test
    fun transactionHistoryListsTheDailyBonusAboveTheWelcomeGift() {
        val activity = server.startAtHome()
        activity.receiveDailyBonus()

        // The profile's gem count (the welcome gift and the bonus) opens the store.
        activity.click("PROFILE")
        awaitMain { "110" in activity.texts() }
        activity.click("110")
        awaitMain { activity.texts().containsAll(listOf("110 gems", "550 Gems")) }
        activity.pressBack()
        awaitMain { "Settings" in activity.texts() }
        activity.click("Settings")
        awaitMain { "Transaction history" in activity.texts() }
        activity.click("Transaction history")
        awaitMain { activity.texts().containsAll(listOf("Membership", "Join", "Daily reward day 1", "+10", "Welcome gift", "+100")) }
        activity.save(File("target/start-gem-history.png"))
        val texts = activity.texts()
        assertTrue(texts.indexOf("Daily reward day 1") < texts.indexOf("Welcome gift"))

        // The history's banner (the server's) follows its link, to the membership.
        activity.click("Membership")
        awaitMain { "Subscribe \$9.99/m" in activity.texts() }
        activity.pressBack()
        awaitMain { "Welcome gift" in activity.texts() }

        // Back to the character tab: the home keeps its last tab for the next activity of the process.
        activity.pressBack()
        awaitMain { "Transaction history" in activity.texts() && "Daily reward day 1" !in activity.texts() }
        activity.pressBack()
        awaitMain { "CHARACTER" in activity.texts() }
        activity.click("CHARACTER")
        awaitMain { activity.texts().containsAll(listOf("Aria", "Kaito", "Mira")) }
    }

    /** Answers the home's popups one after another (a notice, the terms) until the daily bonus is received. */
    private fun MainActivity.receiveDailyBonus() {
        awaitMain {
            val texts = texts()
            when {
                "Characters can now send you voice clips." in texts -> pressBack()
                "Terms" in texts -> click("OK")
                "Daily bonus" in texts -> { click("Reward"); return@awaitMain true }
                else -> return@awaitMain false
            }
            awaitMain { texts() != texts }
            false
        }
        awaitMain { "Daily bonus" !in texts() }
    }
}
