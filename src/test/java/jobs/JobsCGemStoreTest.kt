package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.events2.FindProductDetailsEvent
import app.events.Idle
import app.events.ServerErrorFetchState
import app.main.billingManager
import app.main.TestAppGraph
import app.main.awaitMain
import billing.BillingService
import com.prinovio.loki.data.core.network.PurchasesApi
import com.prinovio.loki.domain.monetize.usecase.ElraLinUseCaseImpl
import elralin.StoreViewModel
import kotlinx.coroutines.runBlocking
import mapper.StoreMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.ElraLinRepositoryImpl

/** Job 15: the gem store of SwitchingProvider 20, with the Play Billing client that MainActivity connects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCGemStoreTest {
    private val graph = TestAppGraph.signedIn("hana")

    @After
    fun stop() = graph.shutdown()

    @Test
    fun theStoreListsTheGemPacksAndAnUnpaidPurchaseGrantsNothing() {
        val billing = graph.billingManager()
        BillingService(graph.application, billing).init()
        val viewModel = StoreViewModel(
            SavedStateHandle(),
            billing,
            graph.bannerUseCase(),
            ElraLinUseCaseImpl(ElraLinRepositoryImpl(graph.api<PurchasesApi>()), graph.errorHandler),
            graph.propertiesUseCase(),
            graph.meUseCase(),
            StoreMapper(),
        )
        graph.watch(viewModel.screenState, viewModel.uiState)
        // The store has loaded once the products are in and its loading indicator is off again (a tap
        // while it loads starts nothing).
        awaitMain { viewModel.screenState.value.products.size == 4 && viewModel.uiState.value.fetchState == Idle }
        assertEquals(100, viewModel.screenState.value.gems)
        assertEquals(listOf("601", "602", "603", "604"), viewModel.screenState.value.products.map { it.itemId })
        val pack = viewModel.screenState.value.products.first { it.itemId == "602" }
        assertEquals("$4.99" to 550, pack.displayPrice to pack.paidGems + pack.bonusGems)

        viewModel.handleIntent(FindProductDetailsEvent("602", "gems_550", pack.itemName, 4.99f, "0%", 0f, false))
        awaitMain { viewModel.uiState.value.fetchState is ServerErrorFetchState }
        assertEquals(false, viewModel.screenState.value.purchaseInProgress)
        val coins = runBlocking { graph.meApi.getCoins() }.body()!!.coin
        val orders = runBlocking { graph.api<PurchasesApi>().getOrders() }.body()!!
        assertEquals(100 to 0, coins to orders.size)
    }
}
