/*
 * Drives home3.HomeViewModel against a freshly started server, once after signing in as "erin" and
 * once without a session. The view model puts the popups it loads into
 * sequenceDialogManager.events. The first test collects homeEvents on a MainScope and calls
 * dismissOverlay to take them out one at a time, then reads each popup's data. In the second test
 * the signed-in loads are refused, and only a TermsAgreement entry is left queued.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.event3.ShowDailyBonus
import app.event3.ShowMarketingConsentOffer
import app.event3.ShowUpdateNotices
import app.event3.ShowUpdatedTerms
import app.events.Action
import app.events.ServerErrorAction
import app.home3.HomeViewModel
import app.main.TestAppGraph
import app.main.awaitMain
import app.network.connectivity.NetworkStatusMonitor
import app.notice.ui.NoticeEventQueue
import app.rewards.RewardAdManager
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.domain.policy.usecase.NotifiableUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.TermsUseCaseImpl
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.AppPreference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.NotifiableRepositoryImpl
import repositories.TermsRepositoryImpl
import repositories.ThreePartRepository
import stubserver.StubServer

/**
 * Job 3: the home tabs load the user's notices and popups (daily bonus, updated terms, update
 * notices, the membership offer) from the server and show them one by one; built with
 * SwitchingProvider 21's arguments (mainhome.MainHomeViewModel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsAHomeTest {
    /**
     * Starts a server but signs no one in. The first test signs in itself, and the second stays
     * without a session.
     */
    private val graph = TestAppGraph(StubServer().apply { start() })
    /**
     * Scope for the collectors the tests launch. stop cancels it before shutting the graph down,
     * so the collectors end with the test.
     */
    private val screen = MainScope()

    @After
    fun stop() {
        screen.cancel()
        graph.shutdown()
    }

    private fun homeViewModel() = HomeViewModel(
        graph.application,
        SavedStateHandle(mapOf("shouldNavigateToMembershipArg" to true)),
        graph.chatRoomUseCase(),
        graph.meUseCase(),
        graph.badgeUseCase(),
        graph.settingUseCase(),
        graph.dailyBonusUseCase(),
        NotifiableUseCaseImpl(NotifiableRepositoryImpl(graph.meApi), graph.errorHandler),
        TermsUseCaseImpl(TermsRepositoryImpl(graph.meApi), graph.errorHandler),
        graph.gachaResultRestoreUseCase(),
        graph.bottomModalsUseCase(),
        NoticeEventQueue(),
        RewardAdManager(graph.application),
        ThreePartRepository(graph.errorHandler, graph.gson, graph.api<AdMobApi>()),
        AlarmPreference(graph.application),
        AppPreference(graph.application),
        NetworkStatusMonitor(graph.application),
    )

    @Test
    fun theServersNoticesAndPopupsAreQueuedAndShownOneByOne() {
        // The sign-in happens before the view model is built, so its loads run with the session.
        graph.signIn("erin")
        val viewModel = homeViewModel()
        // Four queued entries are expected: daily bonus, marketing consent offer, update notices
        // and updated terms.
        awaitMain { viewModel.sequenceDialogManager.events.size == 4 }

        val shown = CopyOnWriteArrayList<Action>()
        screen.launch { viewModel.homeEvents.collect { shown += it } }
        // Waits 100 ms so the homeEvents collector is running before the first dismissOverlay.
        val started = System.currentTimeMillis() + 100
        awaitMain { System.currentTimeMillis() > started }
        // Each round dismisses one overlay and waits up to 300 ms for one more collected event.
        // The index it equals the number already collected, so round 0 waits for size 1. On a
        // timeout the loop simply goes on, and the list assertion below catches the missing event.
        repeat(4) {
            viewModel.dismissOverlay()
            val until = System.currentTimeMillis() + 300
            awaitMain { shown.size > it || System.currentTimeMillis() > until }
        }
        assertEquals(
            listOf("ShowDailyBonus", "ShowMarketingConsentOffer", "ShowUpdateNotices", "ShowUpdatedTerms"),
            shown.map { it::class.simpleName }.sortedBy { it })
        assertTrue(viewModel.sequenceDialogManager.events.isEmpty())
        val notices = shown.filterIsInstance<ShowUpdateNotices>().single().notices
        assertEquals(listOf("851" to "Characters can now send you voice clips."), notices.map { it.id to it.description })
        assertEquals("These are the terms of the local stand-in server.", shown.filterIsInstance<ShowUpdatedTerms>().single().updatedInfo)
        val bonus = shown.filterIsInstance<ShowDailyBonus>().single()
        // Today's reward is 10, the last day's reward is 50, and the current streak day is 1.
        assertEquals(listOf(10, 50, 1), listOf(bonus.todayRewards, bonus.lastDayRewards, bonus.currentStreakDay))
        assertEquals("Stay in the loop", shown.filterIsInstance<ShowMarketingConsentOffer>().single().marketingConsentOffer.title)
    }

    @Test
    fun withoutASessionTheRefusedLoadsShowAnErrorAndOnlyThePublicTermsAreQueued() {
        val viewModel = homeViewModel()
        // Collects uiState without acting on it, so the flow is being collected while the test
        // reads its value.
        screen.launch { viewModel.uiState.collect {} }
        awaitMain {
            // Waits until three things hold: the error is shown, requests containing daily_reward,
            // update_guides and bottom_modals were all recorded, and something is queued.
            viewModel.uiState.value.actionState is ServerErrorAction &&
                listOf("daily_reward", "update_guides", "bottom_modals").all { path -> graph.sent.any { path in it } } &&
                viewModel.sequenceDialogManager.events.isNotEmpty()
        }
        // Sleeps 100 ms inside awaitMain, so entries queued late are in place before the
        // single-entry check.
        awaitMain { Thread.sleep(100); true }

        // TermsAgreement must be the only entry. The !! fails the test if a null entry was queued.
        assertEquals(listOf("TermsAgreement"), viewModel.sequenceDialogManager.events.map { it!!::class.simpleName })
    }
}
