package jobs

import app.main.StartTest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.startAtHome
import app.main.texts
import app.main.type
import app.main.xIdToken
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 20's profile edit from the start (MainActivity against the stand-in server, after a login
 * with X), on the first commit's screens: the profile tab's "Edit profile" opens the summary
 * (app.ui.profile.ProfileScreenKt) of the profile edit graph (ProfileNavGraph); its nickname row
 * opens app.presets.NicknameScreen, which answers a short nickname and one that the server's
 * moderation refuses, and saves a good one at the server; the image opens the preset picker
 * (PresetsContent), whose pick is saved at the server as the profile image.
 */
@RunWith(RobolectricTestRunner::class)
class JobsCEditProfileStartTest : StartTest() {
    @Test
    fun editProfileChecksAndSavesTheNicknameAndChangesTheImage() {
        val activity = server.startAtHome()
        val me = apiOf<MeApi>(server, activity.xIdToken().split(":")[1])
        activity.click("PROFILE")
        awaitMain { "Edit profile" in activity.texts() }
        activity.click("Edit profile")
        awaitMain { activity.texts().containsAll(listOf("Nickname", "ID", "Gender")) }

        // The nickname: too short, refused by the server's moderation, then saved.
        activity.click("Nickname")
        awaitMain { "Confirm" in activity.texts() }
        activity.typeAndPause("a")
        awaitMain { "The nickname is too short." in activity.texts() }
        activity.typeAndPause("scammer")
        awaitMain { "This nickname is not allowed." in activity.texts() }
        activity.typeAndPause("Starlight")
        awaitMain { activity.texts().none { it.startsWith("The nickname") || it.startsWith("This nickname") } && activity.confirmEnabled() }
        activity.click("Confirm")
        awaitMain { "Starlight" in activity.texts() && "Gender" in activity.texts() }
        assertEquals("Starlight", runBlocking { me.getMeUserInfo() }.body()!!.nickname)

        // The image: the picker's second preset, saved as the profile image.
        val before = runBlocking { me.getMeUserInfo() }.body()!!.profileImage
        activity.clickLargestUnlabelled()
        awaitMain { "Confirm" in activity.texts() && activity.nodes().count { it.labelled("Starlight") && it.clickable() } >= 2 }
        activity.nodes().filter { it.labelled("Starlight") && it.clickable() }[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        activity.click("Confirm")
        awaitMain { "Gender" in activity.texts() }
        assertNotEquals(before, runBlocking { me.getMeUserInfo() }.body()!!.profileImage)

        // Back leaves the profile edit for the profile tab.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Edit profile" in activity.texts() && "Gender" !in activity.texts() }
    }

    // Types [text] into the nickname field and lets the typing pause pass (the check waits for it).
    private fun MainActivity.typeAndPause(text: String) {
        type(this, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun MainActivity.confirmEnabled() =
        nodes().any { it.clickable() && it.config.getOrNull(SemanticsProperties.Disabled) == null && it.texts().contains("Confirm") }

    // Taps the largest clickable element that shows no text (the profile image of the summary).
    private fun MainActivity.clickLargestUnlabelled() {
        nodes().filter { it.clickable() && it.texts().isEmpty() }
            .maxBy { it.boundsInRoot.width * it.boundsInRoot.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    private fun SemanticsNode.labelled(label: String) =
        config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true

    private fun SemanticsNode.texts(): List<String> = (config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + children.flatMap { it.texts() }

    private fun MainActivity.nodes(): List<SemanticsNode> {
        fun of(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return of(window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
