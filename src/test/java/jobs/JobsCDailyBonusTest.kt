/*
 * Drives the home view model against the test server to show three things: the daily bonus is
 * offered through the notice queue, receiving it emits one event and raises the balance, and a
 * second claim on the same day changes neither. Each test builds its view model with home(), which
 * also starts collecting the home events into events within screen. stop cancels that scope before
 * shutting the graph down. Balances are read back from the server, not from the view model.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.events.Action
import app.home3.HomeViewModel
import app.home3.receive
import app.main.TestAppGraph
import app.main.awaitMain
import app.network.connectivity.NetworkStatusMonitor
import app.notice.ui.DailyBonus
import app.notice.ui.NoticeEventQueue
import app.rewards.RewardAdManager
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.domain.policy.usecase.NotifiableUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.TermsUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmPreference
import events.DailyBonusModalEvent
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import repositories.NotifiableRepositoryImpl
import repositories.TermsRepositoryImpl
import repositories.ThreePartRepository

/**
 * Job 18: the daily bonus on the home screen (app/home3/HomeViewModel, with the use cases that
 * SwitchingProvider 21 passes to the home view model).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCDailyBonusTest {
    private val graph = TestAppGraph.signedIn("lena")
    private val screen = MainScope()
    private val queue = NoticeEventQueue()
    /**
     * A copy-on-write list, so the asserts read a stable snapshot while the collector started in
     * home() may still append.
     */
    private val events: MutableList<Action> = CopyOnWriteArrayList()

    @After
    fun stop() {
        screen.cancel()
        graph.shutdown()
    }

    private fun home() = HomeViewModel(
        graph.application,
        SavedStateHandle(),
        graph.chatRoomUseCase(),
        graph.meUseCase(),
        graph.badgeUseCase(),
        graph.settingUseCase(),
        graph.dailyBonusUseCase(),
        NotifiableUseCaseImpl(NotifiableRepositoryImpl(graph.meApi), graph.errorHandler),
        TermsUseCaseImpl(TermsRepositoryImpl(graph.meApi), graph.errorHandler),
        graph.gachaResultRestoreUseCase(),
        graph.bottomModalsUseCase(),
        queue,
        RewardAdManager(graph.application),
        ThreePartRepository(graph.errorHandler, graph.gson, graph.api<AdMobApi>()),
        AlarmPreference(graph.application),
        graph.appPreference(),
        NetworkStatusMonitor(graph.application),
    ).also { viewModel -> screen.launch { viewModel.homeEvents.collect { events += it } } }

    /**
     * Asks the server for the current balance; the !! fails the test if the response has no body.
     */
    private fun coins() = runBlocking { graph.meApi.getCoins() }.body()!!.coin

    @Test
    fun theHomeOffersTodaysBonusAndReceivingItAddsTheGems() {
        val viewModel = home()
        awaitMain { queue.events.any { it is DailyBonus } }
        // Exactly one DailyBonus must be queued, and it must carry these values.
        assertEquals(DailyBonus(10, "Day 1", 50, "Day 7", 1, 50), queue.events.filterIsInstance<DailyBonus>().single())

        viewModel.receive()
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf<Action>(DailyBonusModalEvent.BonusReceived("10")), events.toList())
        // 110 is the 100 gems a new user starts with plus the 10 of the bonus named in the event.
        assertEquals(110, coins())
    }

    /** A second claim on the same day is refused by the server: no event, no gems. */
    @Test
    fun aSecondClaimTheSameDayAddsNothing() {
        val viewModel = home()
        viewModel.receive()
        awaitMain { events.size == 1 }
        viewModel.receive()
        // Waiting for the log's second daily_reward POST makes sure the second claim reached the
        // server before its outcome is checked.
        awaitMain { graph.sent.count { it.startsWith("POST /api/loki/me/daily_reward ") } == 2 }
        // The refusal has reached the view model once the main looper has run its resumption.
        Thread.sleep(100)
        ShadowLooper.idleMainLooper()
        // Still one event and still 110 gems, so the refused claim emitted nothing and booked
        // nothing.
        assertEquals(1, events.size)
        assertEquals(110, coins())
    }
}
