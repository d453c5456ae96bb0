/*
 * Backs a real ReferralUseCaseImpl and ErrorHandlerImpl with a repository whose answer lambda can
 * be swapped mid-test; it starts out throwing a 429 toast error. The view model's state is
 * collected in MainScope, and idling the main looper runs the queued work. The test then swaps the
 * answer, sends Refresh and idles again to see the code screen.
 */
package invitation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alert.ShowToast
import app.events.FetchState
import app.events.ServerErrorFetchState
import app.onboarding.state.InviteFriendsScreenState
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.core.error.model.DefaultResponse
import com.prinovio.loki.domain.core.error.model.ServerException
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.model.InvitationCodeInfo
import com.prinovio.loki.domain.user.repository.ReferralRepository
import com.prinovio.loki.domain.user.usecase.ReferralUseCaseImpl
import com.prinovio.loki.feature.event.intent.InviteFriendsIntent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invite-friends screen shows the user's own code and reward, or the server's error, and retries on refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteFriendsViewModelTest {
    private var answer: () -> InvitationCodeInfo = {
        throw ServerException(DefaultResponse(429, DefaultResponse.ResponseType.TOAST, "Slow down", null))
    }
    private val repository = object : ReferralRepository {
        override suspend fun fetchInvitationCode() = answer()
        override suspend fun checkInviteCode(inviteCode: String): Coin? = null
    }

    @Test
    fun aFailedLoadShowsTheServersMessageAndRefreshShowsTheCode() {
        val screen = MainScope()
        val viewModel = InviteFriendsViewModel(ApplicationProvider.getApplicationContext(), ReferralUseCaseImpl(repository, ErrorHandlerImpl()))
        screen.launch { viewModel.baseState.collect {} }
        // Idling the main looper runs the coroutines queued on MainScope, so the fetch result is
        // in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // The 429 TOAST answer reaches the screen as a toast with the server's message, and
        // screenState keeps its default.
        assertEquals(ServerErrorFetchState(ShowToast("Slow down")), viewModel.baseState.value.fetchState)
        assertEquals(InviteFriendsScreenState(), viewModel.screenState.value)

        answer = { InvitationCodeInfo(null, 50, "Invite three friends", "Join me with my code") }
        viewModel.onBaseIntent(InviteFriendsIntent.Refresh)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FetchState.Idle, viewModel.baseState.value.fetchState)
        // The reward 50 is shown as "50" and the null code as "". The screen state takes the share
        // text before the title, the reverse of InvitationCodeInfo's order.
        assertEquals(InviteFriendsScreenState("", "Join me with my code", "50", "Invite three friends"), viewModel.screenState.value)
        // Cancelling MainScope stops the collector so it does not outlive the test.
        screen.cancel()
    }
}
