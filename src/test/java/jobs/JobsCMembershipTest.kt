package jobs

import app.main.StartTest
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.click
import app.main.pressBack
import app.main.startAtHome
import app.main.texts
import app.main.xIdToken
import com.prinovio.loki.data.core.network.PurchasesApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 16 from the start: the gem store's membership offer (the store opened from the gacha's
 * draw that the gems don't cover) opens the first commit's membership route
 * (app.membership.ui.MembershipRoute) with the server's benefits and plan; a join goes through
 * LoadSubscriptionCoroutine to Play Billing and a restore asks it for the user's subscription:
 * both answer unpaid here (no store), and the user stays without a membership.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCMembershipTest : StartTest() {
    @Test
    fun theStoreOpensThePlansAndAJoinEndsUnpaid() {
        // The store opens from the gacha's ten-draw, which the new user's gems don't cover.
        val app = server.startAtHome()
        app.click("GACHA")
        awaitMain { "Draw 10" in app.texts() }
        app.click("Draw 10")
        awaitMain { "Draw a card?" in app.texts() }
        app.click("Draw")
        awaitMain { "About membership" in app.texts() }
        app.click("About membership")
        awaitMain { app.texts().containsAll(listOf("Upgrade", "500 gems every month", "Double energy recovery", "Subscribe \$9.99/m")) }

        app.click("Subscribe \$9.99/m")
        awaitMain { "Purchase failed." in app.texts() }
        app.click("OK")
        awaitMain { "Purchase failed." !in app.texts() }
        assertTrue("Subscribe \$9.99/m" in app.texts())

        // The restore asks Play Billing for the user's subscription, which has none to give here:
        // it ends in the billing error, shown as the join's, and nothing reaches the server.
        app.click("Restore purchases")
        awaitMain { "Purchase failed." in app.texts() }
        app.click("OK")
        awaitMain { "Purchase failed." !in app.texts() }
        assertEquals(emptyList<String>(), server.requests().filter { it.endsWith("/orders/restore") })

        val graph = TestAppGraph(server).apply { logIn(app.xIdToken()) }
        val me = runBlocking { graph.meApi.getMeUserInfo() }.body()!!
        val orders = runBlocking { graph.api<PurchasesApi>().getOrders() }.body()!!
        assertEquals(null to 0, me.membership to orders.size)

        // Back to the character tab: the home keeps its last tab for the next activity of the process.
        app.pressBack()
        awaitMain { "About membership" in app.texts() }
        app.pressBack()
        awaitMain { "CHARACTER" in app.texts() }
        app.click("CHARACTER")
        awaitMain { "Aria" in app.texts() }
    }
}
