package jobs

import app.main.TestAppGraph
import app.main.awaitMain
import app.main.installProviders
import app.main.stopServer
import app.main.useServer
import app.main.click
import app.main.openLink
import app.main.texts
import app.main.xIdToken
import com.prinovio.loki.data.core.network.PurchasesApi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 16 from the start: the gem store's membership offer opens the first commit's membership route
 * (app.membership.ui.MembershipRoute) with the server's benefits and plan; a join goes through
 * LoadSubscriptionCoroutine to Play Billing, which answers unpaid here (no store), and the user
 * stays without a membership.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCMembershipTest {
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
    fun theStoreOpensThePlansAndAJoinEndsUnpaid() {
        val app = server.openLink("sg-loki://gem_store", "About membership")
        app.click("About membership")
        awaitMain { app.texts().containsAll(listOf("Upgrade", "500 gems every month", "Double energy recovery", "Subscribe \$9.99/m")) }

        app.click("Subscribe \$9.99/m")
        awaitMain { "Purchase failed." in app.texts() }
        app.click("OK")
        awaitMain { "Purchase failed." !in app.texts() }
        assertTrue("Subscribe \$9.99/m" in app.texts())

        val graph = TestAppGraph(server).apply { logIn(app.xIdToken()) }
        val me = runBlocking { graph.meApi.getMeUserInfo() }.body()!!
        val orders = runBlocking { graph.api<PurchasesApi>().getOrders() }.body()!!
        assertEquals(null to 0, me.membership to orders.size)
    }
}
