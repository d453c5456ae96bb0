/*
 * Tests a signed-in user's profile view models against a test graph signed in as "mona": the edit
 * form's save, the following and blocked lists, and the follow button's color. Each test builds
 * its view models straight from the graph's use cases. Collectors run on a main scope that `stop`
 * cancels after each test. The edit tests first wait for the form to fill from the server, then
 * change it. They read the nickname back through the graph's own API to see what the save left at
 * the server.
 */
package jobs

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import app.button.ButtonColors
import app.button.ButtonState
import app.download.InputValidator
import app.event.ProfileSaveSuccess
import app.events.ServerErrorAction
import app.home2.CharactersViewModel
import app.main.TestAppGraph
import app.main.awaitMain
import app.profile.CharacterProfileViewModel
import app.profile2.ProfileEditViewModel
import app.state2.Blocked
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.ModerationApi
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.policy.usecase.ModerationUseCaseImpl
import com.prinovio.loki.domain.user.model.CharacterFollowing
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pairs.GsonPairSource
import ui.colors.ComposePalette

/**
 * Job 20: my profile: the edit screen saves the nickname (SwitchingProvider 42), the following
 * list (31) and the blocked characters (2) load from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCMyProfileTest {
    /**
     * A new graph for each test instance, signed in as "mona"; `awaitForm` expects the form to
     * show that nickname.
     */
    private val graph = TestAppGraph.signedIn("mona")
    private val screen = MainScope()

    @After
    fun stop() {
        // The collectors are cancelled before the graph shuts down, so none is still running on a
        // graph that is gone.
        screen.cancel()
        graph.shutdown()
    }

    /**
     * Each call builds a fresh view model, which reads the user as it starts; `awaitForm` counts
     * those reads.
     */
    private fun editor() = ProfileEditViewModel(
        graph.meUseCase(),
        ModerationUseCaseImpl(GsonPairSource(Gson(), graph.api<ModerationApi>()), graph.errorHandler),
        InputValidator(),
    )

    /** The form opens filled from the user: the edit screen reads the user twice as it starts. */
    private fun ProfileEditViewModel.awaitForm() {
        // The trailing space makes only the bare `/me` read count: a request such as `GET
        // /api/loki/me/notifications` has `/` after `me`, not a space.
        awaitMain { graph.sent.count { it.startsWith("GET /api/loki/me ") } == 2 }
        // The count shows only that both requests were sent, so this pause and the next wait give
        // their answers time to reach the state.
        Thread.sleep(100)
        // A non-null gender shows the form was filled from the user, not only given a nickname.
        awaitMain { uiStateFlow.value.nickname == "mona" && uiStateFlow.value.gender != null }
    }

    private fun nicknameOnServer() = runBlocking { graph.meApi.getMeUserInfo() }.body()!!.nickname

    @Test
    fun anEditedNicknameIsSavedToTheServer() {
        val viewModel = editor()
        val events: MutableList<Any> = CopyOnWriteArrayList()
        // The collector starts before `saveProfile`, so the event the save emits is caught.
        screen.launch { viewModel.eventBus.events.collect { events += it } }
        graph.watch(viewModel.uiStateFlow)
        viewModel.awaitForm()

        // Changes the form state the way the screen's nickname field would, before the save reads
        // it.
        viewModel.profileEditUiState.update { it.copy(nickname = "Mona Lisa") }
        viewModel.saveProfile()
        awaitMain { events.isNotEmpty() }
        // Exactly one event, the success, and no error alongside it.
        assertEquals(listOf<Any>(ProfileSaveSuccess), events.toList())
        assertEquals("Mona Lisa", nicknameOnServer())
    }

    @Test
    fun theFollowedAndTheBlockedCharactersAreListed() {
        runBlocking {
            // Follow and block go through the use cases before the view models exist, so the view
            // models' first loads already include them.
            graph.characterProfileUseCase().followCharacter("2")
            graph.charactersUseCase().blockCharacter("3")
        }
        val following = CharacterProfileViewModel(graph.meUseCase(), graph.characterProfileUseCase())
        val blocked = CharactersViewModel(graph.charactersUseCase(), graph.meUseCase())
        // Both loads must finish: a non-empty following list and a blocked state of type
        // `Blocked`.
        awaitMain { (following.followingsFlow.value as List<*>).isNotEmpty() && blocked.mutableState.value is Blocked }
        assertEquals(listOf("2"), (following.followingsFlow.value as List<*>).map { (it as CharacterFollowing).id })
        assertEquals(listOf("3"), (blocked.mutableState.value as Blocked).blockedCharacters.map { it.id })
    }

    /** A save the server refuses (the session ran out) shows the error and leaves the nickname. */
    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheNickname() {
        val viewModel = editor()
        graph.watch(viewModel.uiStateFlow, viewModel.uiState)
        viewModel.awaitForm()
        // The valid token is kept so it can be put back after the refused save.
        val token = runBlocking { graph.sessionRepository.observeToken().first() }
        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }

        viewModel.profileEditUiState.update { it.copy(nickname = "Mona Lisa") }
        viewModel.saveProfile()
        awaitMain { viewModel.uiState.value.actionState is ServerErrorAction }
        // The real session comes back first; otherwise `nicknameOnServer` would be refused too.
        runBlocking { graph.sessionRepository.saveSession(Session(token!!)) }
        assertEquals("mona", nicknameOnServer())
    }

    /** The following list's follow button, a filled primary button, is drawn in its container color. */
    @Test
    fun theFollowButtonIsFilled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var container = Color.Unspecified
        // The colour is a state read inside the composition, so it is copied out into `container`.
        activity.setContent { container = ButtonColors.Primary.containerColorFor(ButtonState.Enabled).value }
        // Running the main looper lets the composition run and set `container` before the assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ComposePalette.primaryLight, container)
    }
}
