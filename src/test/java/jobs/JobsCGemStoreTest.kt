package jobs

import app.main.StartTest
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.click
import app.main.pressBack
import app.main.save
import app.main.startAtHome
import app.main.texts
import app.main.xIdToken
import com.prinovio.loki.data.core.network.PurchasesApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15 from the start: a gacha draw that the user's gems don't cover opens the first commit's
 * store (elralin.ElraLinScreen) with the server's gem packs; buying two of them ends in Play
 * Billing's unpaid answer (no store here), which the store shows, and grants no gems.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCGemStoreTest : StartTest() {
    @Test
    fun theStoreListsTheGemPacksAndUnpaidPurchasesGrantNothing() {
        // A ten-draw (450 gems) that the new user's 100 gems don't cover: its confirmation opens
        // the store.
        val store = server.startAtHome()
        store.click("GACHA")
        awaitMain { "Draw 10" in store.texts() }
        store.click("Draw 10")
        awaitMain { "Draw a card?" in store.texts() }
        store.click("Draw")
        awaitMain { store.texts().containsAll(listOf("Gems", "100 gems", "550 Gems", "\$4.99", "1200 Gems")) }
        assertTrue(store.texts().containsAll(listOf("100 Gems", "\$0.99", "Starter Pack", "\$1.99")))
        store.save(File("target/start-gem-store.png"))

        for (pack in listOf("550 Gems", "100 Gems")) {
            store.click(pack)
            awaitMain { "Confirm" in store.texts() }
            if (pack == "550 Gems") store.save(File("target/start-gem-store-confirm.png"))
            store.click("Confirm")
            // Play Billing has no store here: the product's lookup fails, the store says so, the
            // purchase ends unpaid and the store takes taps again.
            awaitMain { "Purchase failed. Please try again." in store.texts() }
            store.click("OK")
            awaitMain { store.texts().none { it == "Confirm" || it.startsWith("Purchase failed") } }
        }
        val graph = TestAppGraph(server).apply { logIn(store.xIdToken()) }
        val coins = runBlocking { graph.meApi.getCoins() }.body()!!.coin
        val orders = runBlocking { graph.api<PurchasesApi>().getOrders() }.body()!!
        assertEquals(100 to 0, coins to orders.size)
        assertTrue("100 gems" in store.texts())
        assertEquals(emptyList<String>(), server.requests().filter { it.endsWith("/campaign/draw") })

        // Back to the character tab: the home keeps its last tab for the next activity of the process.
        store.pressBack()
        awaitMain { "CHARACTER" in store.texts() }
        store.click("CHARACTER")
        awaitMain { "Aria" in store.texts() }
    }
}
