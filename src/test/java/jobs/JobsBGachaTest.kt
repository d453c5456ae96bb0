/*
 * Drives `GachaViewModel` and `GachaCollectionViewModel` against the test server, with the
 * campaign, transaction and restore use cases built over `CampaignApi` and `MeApi`. `viewModel()`
 * returns only after `LoadAll` has brought draw options and a balance, so every draw test starts
 * from the loaded state. The tests cover a paid draw (cards, lower balance, and the result kept on
 * the server), a draw the balance cannot cover (dialog only), and a collection load that fails
 * while the session token is replaced and succeeds on Retry once it is restored.
 */
package jobs

import app.actions.GachaCollectionViewModel
import app.main.TestAppGraph
import app.main.awaitFrames
import app.main.awaitMain
import android.app.Application
import app.chat.preferences.GachaCampaignRepositoryImpl
import app.chat.preferences.GachaResultRestoreRepositoryImpl
import app.events.ActionDone
import app.events.FetchState
import app.events.ServerErrorFetchState
import app.gacha.draw.ClickPaidDraw
import app.gacha.draw.ConfirmDrawGacha
import app.gacha.draw.GachaIntent
import app.gacha.state.Dialog
import app.gacha.update.GachaListUpdater
import app.gacha2.GachaViewModel
import app.state.ResultState
import campaign.CampaignApis
import com.google.gson.Gson
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.feature.gacha.collection.intent.GachaCollectionIntent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pairs.GsonPairSource
import pairs.PairSource

/** Job 12: a gacha draw through the server, with the use cases that app/main/ViewModelComponent.kt builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBGachaTest {
    private val graph = TestAppGraph.signedIn()

    @After
    fun stop() = graph.shutdown()

    /**
     * Builds the view model, watches its states, sends `LoadAll` and waits for it to finish.
     */
    private fun viewModel(): GachaViewModel {
        val handler = ErrorHandlerImpl()
        val campaignApi = graph.api<CampaignApi>()
        val meApi = graph.api<MeApi>()
        return GachaViewModel(
            GachaListUpdater(),
            graph.meUseCase(),
            GachaCampaignUseCaseImpl(GachaCampaignRepositoryImpl(CampaignApis(campaignApi, meApi)), handler),
            GachaTransactionUseCaseImpl(GsonPairSource(Gson(), PairSource(campaignApi, meApi)), handler),
            GachaResultRestoreUseCaseImpl(GachaResultRestoreRepositoryImpl(CampaignApis(campaignApi, meApi), graph.dataStore), handler),
        ).apply {
            graph.watch(uiState3, uiState)
            handleIntent(GachaIntent.LoadAll)
            // A positive balance shows that the user's coins have loaded, not just the campaign.
            awaitMain { state3.value.paidDrawOptions.isNotEmpty() && state3.value.currentCoin > 0 }
        }
    }

    @Test
    fun aPaidDrawShowsItsCardsAndTheLowerBalance() {
        val viewModel = viewModel()
        // The user starts with 100 coins.
        assertEquals(100, viewModel.state3.value.currentCoin)
        val single = viewModel.state3.value.paidDrawOptions.first { it.drawCount == 1 }

        // Confirms a single draw directly, without going through the dialog.
        viewModel.handleIntent(ConfirmDrawGacha(single))
        // The main looper's tasks are run as they come, delayed ones too.
        awaitFrames { viewModel.uiState.value.actionState is ActionDone }
        // The done event carries the draw's `ResultState`.
        val result = ((viewModel.uiState.value.actionState as ActionDone).event as ResultState).result
        assertEquals(1, result.items.size)
        // 100 before, 50 after, so a single draw costs 50 here.
        assertEquals(50, viewModel.state3.value.currentCoin)
        // The server keeps the draw under its id, with the same single card.
        val onServer = runBlocking { graph.api<CampaignApi>().getDrawResult(result.drawId) }.body()!!
        assertEquals(result.items.single().id, onServer.items.single().id)
    }

    @Test
    fun aPaidDrawBeyondTheBalanceOpensTheDialogWithoutExchange() {
        val viewModel = viewModel()
        val ten = viewModel.state3.value.paidDrawOptions.first { it.drawCount == 10 }
        // Ten draws with the current balance of 100; only the dialog state changes, and it is
        // checked right away.
        viewModel.handleIntent(ClickPaidDraw(ten, viewModel.state3.value.currentCoin))
        assertEquals(Dialog.DrawOption(false, ten), viewModel.state3.value.dialog)
    }

    /** The collection's loads failed on the server; Retry, taken from the error shown, loads it again and clears the error. */
    @Test
    fun theCollectionLoadsAgainOnRetryAfterAFailedLoad() {
        val handler = ErrorHandlerImpl()
        val viewModel = GachaCollectionViewModel(
            GachaListUpdater(),
            GachaCampaignUseCaseImpl(GachaCampaignRepositoryImpl(CampaignApis(graph.api<CampaignApi>(), graph.api<MeApi>())), handler),
        )
        graph.watch(viewModel.screenState, viewModel.uiState)
        // The real token is kept so it can be restored before Retry.
        val token = runBlocking { graph.sessionRepository.observeToken().first() }!!
        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }
        // Requests already recorded, so the wait counts only the ones from this load.
        val answered = graph.sent.size
        viewModel.onBaseIntent(GachaCollectionIntent.Load)
        // The collection, the campaign, the cards and the mileage are refused.
        awaitMain { graph.sent.size == answered + 4 }
        // The refused load surfaces as a server error state.
        assertTrue(viewModel.uiState.value.fetchState is ServerErrorFetchState)

        // Restoring the token before Retry is what lets the second load succeed.
        runBlocking { graph.sessionRepository.saveSession(Session(token)) }
        viewModel.onBaseIntent(GachaCollectionIntent.Retry)
        // Draw options present and the fetch state back to `Idle` together show that the error has
        // cleared.
        awaitMain { viewModel.screenState.value.drawOptions != null && viewModel.uiState.value.fetchState == FetchState.Idle }
    }
}
