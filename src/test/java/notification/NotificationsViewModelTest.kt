/*
 * Drives NotificationsViewModel against a StubServer wired through TestAppGraph, and checks both
 * the state it exposes and what the server stored. The first test signs in first; the second does
 * not, and expects the server error with no list loaded.
 */
package notification

import android.app.Application
import app.events.ServerErrorFetchState
import app.main.TestAppGraph
import app.main.awaitMain
import com.prinovio.loki.domain.notification.model.Notification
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
import stubserver.StubServer

/** Job 21: the notifications list shows the user's notifications and marks them as seen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {
    private val server = StubServer().apply { start() }
    private val graph = TestAppGraph(server)
    private val screen = MainScope()

    @After
    fun stop() {
        // Cancelled before the shutdown so any uiState collector stops before its server goes
        // away.
        screen.cancel()
        server.shutdown()
    }

    @Test
    fun theWelcomeNotificationIsShownAndMarkedSeen() {
        graph.signIn("carol")
        val viewModel = NotificationsViewModel(graph.notificationsUseCase())
        // Waiting on read, not just on a list, means the mark-as-seen step has finished before the
        // asserts.
        awaitMain { viewModel.notificationsState.value.notifications.any { it.read } }

        val shown = viewModel.notificationsState.value
        assertEquals(listOf("Welcome!" to true), shown.notifications.map { it.title to it.read })
        assertEquals(false, shown.hasMore)
        // Reads the first page of 20 from the server itself, so the read flag is checked where it
        // is stored.
        val stored = runBlocking { graph.notificationsApi.getNotifications("1", "20").body()!!.transform().data }
        assertEquals(listOf(true), stored.map { (it as Notification).read })
    }

    @Test
    fun aRefusedRequestShowsTheErrorAndNoList() {
        val viewModel = NotificationsViewModel(graph.notificationsUseCase())
        // Keeps uiState collected on screen while the test waits; stop cancels it.
        screen.launch { viewModel.uiState.collect {} }
        awaitMain { viewModel.uiState.value.fetchState is ServerErrorFetchState }

        assertEquals(false, viewModel.notificationsState.value.loaded)
        assertEquals(false, viewModel.notificationsState.value.loading)
    }
}
