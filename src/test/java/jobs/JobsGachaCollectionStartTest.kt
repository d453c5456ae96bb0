package jobs

import app.main.StartTest
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.pressBack
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.giveMileage
import stubserver.mileage

/**
 * Job 12 from the start, by tap: the gacha tab's Collection opens the first commit's gacha
 * collection (app.actions.GachaCollectionScreen) with the server's cards, the collected count and
 * the user's mileage; a card's exchange (app.gacha.purchase.TelleBexScreen) spends the mileage at
 * the server, and one that the mileage doesn't cover is refused there, spending nothing.
 */
@RunWith(RobolectricTestRunner::class)
class JobsGachaCollectionStartTest : StartTest() {
    @Test
    fun theCollectionExchangesMileageForACardAndTheServerRefusesOneItDoesNotCover() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        server.giveMileage(uid, 150)
        awaitMain { "GACHA" in texts(activity) }
        click(activity, "GACHA")
        awaitMain { "Collection" in texts(activity) }
        click(activity, "Collection")
        awaitMain { texts(activity).containsAll(listOf("Kaito: Neon Latte", "Aria: Seaside Breeze", "0 / 6", "150")) }
        save(activity.window.decorView, File("target/start-gacha-collection.png"))

        // Kaito: Neon Latte costs 100 mileage.
        click(activity, "Kaito: Neon Latte")
        awaitMain { texts(activity).containsAll(listOf("Kaito: Neon Latte", "100", "Exchange")) }
        save(activity.window.decorView, File("target/start-gacha-exchange.png"))
        click(activity, "Exchange")
        awaitMain { "Exchange this card for mileage?" in texts(activity) }
        click(activity, "Confirm")
        awaitMain { "Owned" in texts(activity) }
        assertEquals(50, server.mileage(uid))
        activity.pressBack()
        awaitMain { texts(activity).containsAll(listOf("1 / 6", "50")) }

        // Aria: Seaside Breeze costs 200.
        click(activity, "Aria: Seaside Breeze")
        awaitMain { texts(activity).containsAll(listOf("200", "Exchange")) }
        click(activity, "Exchange")
        awaitMain { "Exchange this card for mileage?" in texts(activity) }
        click(activity, "Confirm")
        awaitMain { "Not enough mileage" in texts(activity) }
        assertEquals(50, server.mileage(uid))

        // Back leaves the exchange, and the collection, for the gacha tab.
        click(activity, "OK")
        activity.pressBack()
        awaitMain { "1 / 6" in texts(activity) }
        activity.pressBack()
        awaitMain { "Draw 1" in texts(activity) }
    }
}
