package jobs

import app.main.StartTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.home2.AccountViewModel
import app.home2.logoutRoutine
import app.home2.signOutRoutine
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.pressBack
import app.main.startAtHome
import app.main.startAtHomeControlled
import app.main.texts
import app.main.type
import app.main.xIdToken
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.common.CharacterLocaleEnums
import com.prinovio.loki.data.core.network.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 22 from the start (MainActivity against the stand-in server, after a login with X), on the
 * first commit's settings screens: the profile tab's Settings opens the settings home, which ends
 * in the app's version; its notification switches are saved at the server when the screen is left; the passcode lock asks
 * for a passcode twice (a second entry that differs is refused), is on once one is set and asks
 * for it at the next start (a wrong one is refused); Log out goes back to the login; Delete account,
 * once confirmed, removes the user at the server and goes back to the login. Voice auto-play, flipped,
 * and the character language, chosen and saved, are the server's.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCSettingsStartTest : StartTest() {
    @Test
    fun settingsSaveNotificationsSetAPasscodeAndLogOut() {
        val controller = server.startAtHomeControlled()
        val activity = controller.get()
        val me = apiOf<MeApi>(server, activity.xIdToken().split(":")[1])
        activity.click("PROFILE")
        awaitMain { "Settings" in activity.texts() }
        activity.click("Settings")
        awaitMain { activity.texts().containsAll(listOf("Notifications", "Privacy")) }

        // A notification switch, flipped and left: the server has the new value.
        val before = runBlocking { me.getNotificationSettings() }.body()!!.newMessage
        activity.click("Notifications")
        awaitMain { "Direct messages" in activity.texts() }
        activity.toggleRow("Direct messages")
        activity.pressBack()
        awaitMain { "Privacy" in activity.texts() }
        awaitMain { runBlocking { me.getNotificationSettings() }.body()!!.newMessage != before }

        // The passcode lock: on only with a passcode, typed twice alike.
        activity.click("Privacy")
        awaitMain { "Passcode lock" in activity.texts() }
        assertEquals(ToggleableState.Off, activity.rowToggle("Passcode lock"))
        activity.click("Passcode lock")
        awaitMain { activity.texts().any { it.startsWith("Enter a passcode for") } }
        type(activity, "1234")
        activity.imeAction()
        awaitMain { "Enter the passcode again" in activity.texts() }
        type(activity, "9999")
        activity.imeAction()
        awaitMain { "The passcode does not match." in activity.texts() }
        type(activity, "1234")
        activity.imeAction()
        awaitMain { "Change passcode" in activity.texts() }
        assertEquals(ToggleableState.On, activity.rowToggle("Passcode lock"))

        // The next start asks for the passcode before the home; a wrong one is refused.
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { "Enter your passcode" in next.texts() || "Continue with X" in next.texts() }
        if ("Continue with X" in next.texts()) next.click("Continue with X")
        awaitMain { "Enter your passcode" in next.texts() }
        type(next, "0000")
        awaitMain { "The passcode does not match." in next.texts() }
        type(next, "1234")
        awaitMain { "PROFILE" in next.texts() && "Enter your passcode" !in next.texts() }
        next.logOutAndBackToTheCharacters()
        assertNotEquals(before, runBlocking { me.getNotificationSettings() }.body()!!.newMessage)

        // Delete account, asked to confirm: back at the login, and the user is gone at the server
        // (last, as no user is left for a later step).
        next.click("PROFILE")
        awaitMain { "Settings" in next.texts() }
        next.click("Settings")
        awaitMain { "Privacy policy" in next.texts() }
        next.scrollTo("Log out")
        // The list ends in the version line: the app's version name and code.
        next.scrollTo("v1.0 (1)")
        next.click("Log out")
        awaitMain { "Delete account" in next.texts() }
        next.click("Delete account")
        awaitMain { "Delete your account? Your characters, chats and gems will be gone." in next.texts() }
        next.click("Delete account")
        awaitMain { "Continue with X" in next.texts() }
        assertFalse(runBlocking { me.getMeUserInfo() }.isSuccessful)
    }

    @Test
    fun settingsSaveVoiceAutoPlayAndCharacterLanguage() {
        val activity = server.startAtHome()
        val me = apiOf<MeApi>(server, activity.xIdToken().split(":")[1])
        fun user() = runBlocking { me.getMeUserInfo() }.body()!!
        activity.click("PROFILE")
        awaitMain { "Settings" in activity.texts() }
        activity.click("Settings")
        awaitMain { "Notifications" in activity.texts() }

        // Voice auto-play: the switch shows the server's value; flipped, the server has the other
        // one, and the screen opened again reads it back.
        val before = user().ttsAutoPlaySetting == true
        val after = if (before) ToggleableState.Off else ToggleableState.On
        activity.scrollTo("Voice auto-play")
        activity.click("Voice auto-play")
        awaitMain { runCatching { activity.rowToggle("Voice auto-play") }.getOrNull() == if (before) ToggleableState.On else ToggleableState.Off }
        activity.toggleRow("Voice auto-play")
        awaitMain { user().ttsAutoPlaySetting == !before }
        activity.pressBack()
        awaitMain { "Character language" in activity.texts() }
        activity.click("Voice auto-play")
        awaitMain { runCatching { activity.rowToggle("Voice auto-play") }.getOrNull() == after }
        activity.pressBack()

        // The character language: the server's is chosen; Japanese, chosen and saved, is the
        // server's, and the settings home shows again.
        awaitMain { "Character language" in activity.texts() }
        activity.click("Character language")
        awaitMain { activity.texts().containsAll(listOf("English", "Japanese", "Korean", "Save")) }
        activity.click("Japanese")
        activity.click("Save")
        awaitMain { user().characterLocale == CharacterLocaleEnums.Japanese }
        awaitMain { "Save" !in activity.texts() && "Character language" in activity.texts() }
    }

    // Log out, then Delete account, each run once from a coroutine of its own (not the tap's) while
    // the account screen shows: each is done, back at the login.
    @Test
    fun logOutAndDeleteAccountRunOnceCalled() {
        val activity = server.startAtHome()
        val me = apiOf<MeApi>(server, activity.xIdToken().split(":")[1])
        runBlocking { logoutRoutine(activity.accountViewModel()) }
        awaitMain { "Continue with X" in activity.texts() }
        activity.click("Continue with X")
        awaitMain { "PROFILE" in activity.texts() }
        runBlocking { signOutRoutine(activity.accountViewModel()) }
        awaitMain { "Continue with X" in activity.texts() }
        assertFalse(runBlocking { me.getMeUserInfo() }.isSuccessful)
    }

    // The account screen's view model, opened from the profile tab's settings.
    private fun MainActivity.accountViewModel(): AccountViewModel {
        click("PROFILE")
        awaitMain { "Settings" in texts() }
        click("Settings")
        awaitMain { "Privacy policy" in texts() }
        scrollTo("Log out")
        click("Log out")
        awaitMain { "Delete account" in texts() }
        // The screen's entry is in the settings' own NavHost, whose controller the composition holds.
        fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        val entry = roots().flatMap { root ->
            val composition = field((root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag), "original")
            (field(field(composition, "slotTable"), "slots") as Array<*>).filterIsInstance<NavHostController>()
        }.firstNotNullOf { nav -> nav.currentBackStackEntry?.takeIf { it.destination.route == "logout_setting_route" } }
        return ViewModelProvider(entry)[AccountViewModel::class.java]
    }

    // Log out from the profile tab's settings: back at the login, and the X account logs in again.
    private fun MainActivity.logOutAndBackToTheCharacters() {
        val activity = this
        activity.click("PROFILE")
        awaitMain { "Settings" in activity.texts() }
        activity.click("Settings")
        awaitMain { "Privacy policy" in activity.texts() }
        activity.scrollTo("Log out")
        activity.click("Log out")
        awaitMain { "Delete account" in activity.texts() }
        activity.click("Log out")
        awaitMain { "Continue with X" in activity.texts() }
        activity.click("Continue with X")
        awaitMain { "CHARACTER" in activity.texts() }
        activity.click("CHARACTER")
        awaitMain { activity.texts().containsAll(listOf("Aria", "Kaito", "Mira")) }
    }

    // The switch in the row that shows [label] (beside it on the screen).
    private fun MainActivity.rowSwitch(label: String): SemanticsNode {
        val nodes = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        val text = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        val y = text.boundsInRoot.center.y
        return nodes.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && y in it.boundsInRoot.top..it.boundsInRoot.bottom }
    }

    private fun MainActivity.rowToggle(label: String) = rowSwitch(label).config[SemanticsProperties.ToggleableState]

    private fun MainActivity.toggleRow(label: String) {
        rowSwitch(label).config[SemanticsActions.OnClick].action!!.invoke()
    }

    // Scrolls the screen's list down until it shows [text].
    private fun MainActivity.scrollTo(text: String) {
        awaitMain {
            text in texts() || run {
                roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                    .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
                false
            }
        }
    }

    // The keyboard's action key on the screen's text field.
    private fun MainActivity.imeAction() {
        val field = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    private fun MainActivity.roots(): List<ViewRootForTest> {
        fun of(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
            else -> emptyList()
        }
        return of(window.decorView)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
