package app.home2

import android.app.Application
import app.main.TestAppGraph
import app.main.awaitMain
import app.settings.DirectMessagesToggle
import app.settings.EmailMarketingToggle
import app.state2.NotificationSettingsState
import app.state2.PinInputStatus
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

/** Job 22: the notification settings are loaded from and saved to the server; the passcode lock unlocks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val server = StubServer().apply { start() }
    private val graph = TestAppGraph(server)
    private val screen = MainScope()

    @After
    fun stop() {
        screen.cancel()
        server.shutdown()
    }

    @Test
    fun aChangedNotificationSettingIsShownAndSaved() {
        graph.signIn("dave")
        val viewModel = NotificationSettingsViewModel(graph.application, graph.settingUseCase(), graph.meUseCase())
        screen.launch { viewModel.settingsState.collect {} }
        awaitMain { viewModel.settingsState.value is NotificationSettingsState }
        assertEquals(true, (viewModel.settingsState.value as NotificationSettingsState).notificationSettings.pushNotification.directMessages.checked)

        viewModel.updateSetting(DirectMessagesToggle(true), false)
        viewModel.updateSetting(EmailMarketingToggle(false), true)
        awaitMain {
            (viewModel.settingsState.value as NotificationSettingsState).notificationSettings.pushNotification.directMessages.checked == false
        }
        runBlocking {
            viewModel.saveNotificationSettings()
            val stored = graph.meApi.getNotificationSettings().body()!!
            assertEquals(false to true, stored.newMessage to stored.newPost)
            assertEquals(true, graph.meApi.getMeUserInfo().body()!!.marketingAgreed)
        }
    }

    @Test
    fun theStoredPasscodeUnlocksOnlyWhenTypedRight() {
        val settingUseCase = graph.settingUseCase()
        assertEquals(PinInputStatus.NO_PASSWORD_BEEN_SET, PasswordViewModel(settingUseCase).state.value.passwordState)

        settingUseCase.getPreferences().edit().putString("key-screen-privacy-password", "1234").commit()
        val viewModel = PasswordViewModel(settingUseCase)
        DraftChangedJob(viewModel).run("1243")
        assertEquals(PinInputStatus.INCORRECT, viewModel.state.value.passwordState)
        DraftChangedJob(viewModel).run("1234")
        assertEquals(PinInputStatus.VERIFIED, viewModel.state.value.passwordState)
    }
}
