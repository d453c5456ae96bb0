/*
 * Shows that the gem history lists the server's bookings newest first. One draw is made straight
 * through CampaignApi. Then a MonetizeViewModel is built by hand and watched until its history has
 * two entries.
 */
package jobs

import android.app.Application
import app.home2.MonetizeViewModel
import app.main.TestAppGraph
import app.main.awaitMain
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.domain.monetize.usecase.CoinsUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.CoinsRepositoryImpl

/** Job 17: the gem history (SwitchingProvider 19) lists what the server booked, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCGemHistoryTest {
    private val graph = TestAppGraph.signedIn("kai")

    @After
    fun stop() = graph.shutdown()

    @Test
    fun aSpendingShowsAboveTheWelcomeGift() {
        runBlocking { graph.api<CampaignApi>().postCampaignDraw(JsonObject().apply { addProperty("draw_option_id", "412") }) }
        val viewModel = MonetizeViewModel(CoinsUseCaseImpl(CoinsRepositoryImpl(graph.meApi), graph.errorHandler), graph.bannerUseCase())
        graph.watch(viewModel.coinsFlow)
        awaitMain { viewModel.coinsState.value.historyList.size == 2 }
        val history = viewModel.coinsState.value.historyList
        // Each pair is a change and the balance after it. The draw took 50 from the welcome gift's
        // 100, leaving 50, and it is listed first although it was booked second.
        assertEquals(listOf(-50 to 50, 100 to 100), history.map { it.coinVariation to it.currentCoin })
    }
}
