package com.prinovio.loki

import app.main.StartTest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.takeOrElse
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.main.TestAppGraph
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider

/**
 * Jobs 1-2 from the start: a new user's login with Apple (MainActivity under Robolectric against
 * the stand-in server) goes through the first commit's sign-up steps to home, and the server knows
 * the user with what the sign-up gave it.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpStartTest : StartTest() {
    @Test
    fun aNewUsersLoginWithAppleGoesThroughTheSignUpStepsToHome() {
        val friendsCode = runBlocking { TestAppGraph.signedIn("friend", server).meApi.getInvitationCode() }.body()!!.code!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { texts(activity).contains("Continue with Apple") }

        click(activity, "Continue with Apple")
        awaitMain { texts(activity).let { it.containsAll(listOf("Aria", "Kaito", "Mira")) && "Continue with Apple" !in it } }

        // The character greets, then asks the age; the grid's unlabelled button confirms it.
        shot(activity, "characters")
        click(activity, "Aria")
        awaitMain { texts(activity).containsAll(listOf("How old are you?", "18-29")) }
        click(activity, "18-29")
        shot(activity, "age")
        clickUnlabelled(activity, 0)

        // A nickname too short is answered on the spot; the server refuses one that breaks its
        // policy, then accepts another.
        awaitMain { "What should I call you?" in texts(activity) }
        type(activity, "h")
        awaitMain { "The nickname is too short." in texts(activity) }
        type(activity, "scammer")
        awaitMain { "This nickname breaks our nickname policy." in texts(activity) }
        shot(activity, "nickname")
        type(activity, "hana")
        // The typed nickname is drawn light, readable on the dark background.
        val layouts = mutableListOf<TextLayoutResult>().also { textField(activity).config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        assertTrue(layouts.single().layoutInput.style.color.takeOrElse { Color.Black }.luminance() > 0.5f)
        // The field's arrow (its one unlabelled button) is enabled once the server has accepted it.
        awaitMain { unlabelled(activity).single().config.getOrNull(SemanticsProperties.Disabled) == null }
        clickUnlabelled(activity, 0)
        awaitMain { "Nice to meet you, hana!" in texts(activity) }

        // A preset image (the grid's first, after the back arrow), then the gender.
        awaitMain { "Choose an image" in texts(activity) }
        click(activity, "Choose an image")
        awaitMain { "OK" in texts(activity) && unlabelled(activity).size > 1 }
        clickUnlabelled(activity, 1)
        click(activity, "OK")
        awaitMain { "Female" in texts(activity) }
        shot(activity, "gender")
        click(activity, "Female")
        click(activity, "Continue")

        // The friend's invite code, the bonuses and the marketing consent.
        awaitMain { "I have an invite code" in texts(activity) }
        click(activity, "I have an invite code")
        awaitMain { "Confirm" in texts(activity) }
        shot(activity, "invite")
        // A code that nobody has earns nothing: Confirm stays and no reward shows.
        type(activity, "NOBODY")
        click(activity, "Confirm")
        awaitMain { "POST /api/loki/invite_codes" in server.requests() }
        // Its answer is handled before the next code goes: a refusal that came in later would
        // overwrite the next code's reward. Two seconds of the main looper's turns let it in.
        val refusedAt = System.currentTimeMillis()
        awaitMain { System.currentTimeMillis() - refusedAt > 2000 }
        assertTrue(texts(activity).let { "Confirm" in it && "Next" !in it && it.none { t -> t.startsWith("+") } })
        type(activity, friendsCode)
        click(activity, "Confirm")
        awaitMain { texts(activity).let { "Confirm" !in it && "Next" in it } }
        click(activity, "Next")
        awaitMain { texts(activity).let { "You're all set!" in it && "+100" in it } }
        click(activity, "Next")
        awaitMain { texts(activity).let { "You're all set!" !in it && "+10" in it } }
        click(activity, "Next")
        awaitMain { "Agree" in texts(activity) }
        shot(activity, "consent")
        click(activity, "Agree")

        // The feed as the way out, then the character language, and home.
        awaitMain { "Look around the feed" in texts(activity) }
        click(activity, "Look around the feed")
        awaitMain { "Korean" in texts(activity) }
        shot(activity, "language")
        click(activity, "Korean")
        click(activity, "Continue")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira", "FEED")) }

        // The server knows the new user, with what sign-up gave it.
        val auth = FirebaseAuth.getInstance()
        val apple = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_apple), auth).build()
        val token = auth.startActivityForSignInWithProvider(activity, apple).result.user.getIdToken(false).result.token!!
        val user = JsonParser.parseString(login(token)).asJsonObject
        assertEquals(listOf("hana", "female", "true"), listOf("nickname", "gender", "marketing_agreed").map { user.get(it).asString })
        assertTrue(user.toString(), user.get("character_locale").asString in listOf("ko", "Korean"))
    }

    /** Saves what the sign-up step shows as target/start-sign-up-[step].png. */
    private fun shot(activity: MainActivity, step: String) = app.main.save(activity.window.decorView, java.io.File("target/start-sign-up-$step.png"))

    private fun texts(activity: MainActivity): List<String> = mutableListOf<String>().also { texts ->
        composeRoots(activity.window.decorView).forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
    }

    private fun click(activity: MainActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && mutableListOf<String>().also { collectTexts(node, it) }.contains(text)) {
                node.children.firstNotNullOfOrNull(::find) ?: node
            } else node.children.firstNotNullOfOrNull(::find)
        val node = composeRoots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: throw AssertionError("No \"$text\" to click in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The clickable nodes that show no text (text fields aside), in the order of the screen's tree. */
    private fun unlabelled(activity: MainActivity): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { found ->
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsActions.SetText) == null &&
                mutableListOf<String>().also { collectTexts(node, it) }.isEmpty()
            ) {
                found.add(node)
            }
            node.children.forEach(::walk)
        }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun clickUnlabelled(activity: MainActivity, index: Int) {
        unlabelled(activity)[index].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The screen's one text field. */
    private fun textField(activity: MainActivity): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::find)
        return composeRoots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun type(activity: MainActivity, text: String) {
        textField(activity).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The server's answer to a login with the sign-in [token]: the user as JSON. */
    private fun login(token: String): String {
        val connection = URL(server.url() + "/api/loki/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"id_token\":\"$token\"}".toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Runs the main looper until [done] holds, for up to 30 s; its clock goes on 50 ms a turn, so
     * that the sign-up's waits on it (each message's audio time) end.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The screen's Compose roots, measured and laid out (a lazy grid composes its items then). */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view.also { it.measureAndLayoutForTest() })
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { into.addAll(it) }
        node.children.forEach { collectTexts(it, into) }
    }
}
