package app.login2

import android.app.Application
import app.auth2.FirebaseSignInHelper
import app.login2.state.LoginEvent
import app.main.TestAppGraph
import app.main.awaitMain
import app.ui.common.AuthHolder
import auth.FirebaseLoginHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Job 1: logging in with the sign-in token; a known user is logged in, an unknown one must sign up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val server = StubServer().apply { start() }
    private val graph = TestAppGraph(server)
    private val screen = MainScope()

    /** Every event that the screen would see: a later one (the assets download's) replaces it in the state. */
    private val events = mutableListOf<LoginEvent>()

    @After
    fun stop() {
        screen.cancel()
        server.shutdown()
    }

    private fun viewModel(): LoginViewModel {
        val helper = FirebaseSignInHelper()
        return LoginViewModel(
            graph.application, graph.loginUseCase(), graph.meUseCase(), graph.sessionUseCase(), graph.pushTokenUseCase(),
            graph.propertiesUseCase(), graph.tokenProvider(), AuthHolder(null, helper),
            FirebaseLoginHelper(graph.application, helper), graph.appPreference(),
        ).also { vm -> screen.launch { vm.state.collect { events += it.event } } }
    }

    @Test
    fun aSignedUpUserIsLoggedInAndTheSessionIsSaved() {
        graph.signUp("alice")
        val viewModel = viewModel()
        viewModel.login("local:alice:google.com")
        awaitMain { LoginEvent.LoggedIn in events }

        runBlocking {
            assertEquals(true, graph.sessionRepository.observeToken().first()?.startsWith("Bearer "))
            assertEquals("alice", graph.meApi.getMeUserInfo().body()!!.nickname)
        }
    }

    @Test
    fun anUnknownUserIsSentToSignUpWithTheTokenKept() {
        val viewModel = viewModel()
        viewModel.login("local:nobody:google.com")
        awaitMain { events.any { it is LoginEvent.NewAccountRequired } }

        assertEquals("local:nobody:google.com", graph.appPreference().loginAuthToken)
        assertEquals(null, runBlocking { graph.sessionRepository.observeToken().first() })
    }
}
