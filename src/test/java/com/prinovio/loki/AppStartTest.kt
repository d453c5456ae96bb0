package com.prinovio.loki

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.printUncaughtExceptions
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.domain.account.model.Session
import episodes.navigateToEpisodes
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import stubserver.StubServer

/**
 * The program's start: LokiApplication and MainActivity under Robolectric, against the stand-in
 * server, show the first screen (saved as target/start-login.png), and after a login with X the home
 * screen with the characters that the server serves (target/start-home.png) and its feed tab with
 * the server's posts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            printUncaughtExceptions()
            server.start()
            System.setProperty("loki.api.base", server.url())
            System.setProperty("loki.socket.url", server.url().replace("http", "ws") + "/cable")
            System.setProperty("loki.player.url", server.url() + "/player/")
        }

        /** The session token of each X account that has signed up at [server]. */
        private val xTokens = HashMap<String, String>()

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }

    /** Android installs the manifest's providers when the process starts; Robolectric leaves that to the test. */
    @Before
    fun installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.prinovio.loki.firebaseinitprovider")
    }

    private val started = mutableListOf<MainActivity>()

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it.get() }

    /**
     * The test's view models are cleared after it: they listen to the app-wide event bus, and one
     * left running would answer the next test's events with this test's gone session.
     */
    @After
    fun clearViewModels() = started.forEach { it.viewModelStore.clear() }

    @Test
    fun startsOnTheLoginScreen() {
        val activity = start().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = activity.window.decorView
        save(root, File("target/start-login.png"))

        val texts = mutableListOf<String>()
        composeRoots(root).forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue with Google", "Continue with Apple", "Continue with X")))
    }

    @Test
    fun logsInWithXToTheHomeScreenWithTheServersCharacters() {
        val activity = start().get()
        logInWithX(activity)
        save(activity.window.decorView, File("target/start-home.png"))

        click(activity, "FEED")
        awaitMain { "The waves kept the rhythm for me today." in texts(activity) }
    }

    @Test
    fun aNewUsersLoginWithAppleOpensTheSignUpWithTheServersCharacters() {
        val activity = start().get()
        awaitMain { texts(activity).contains("Continue with Apple") }

        click(activity, "Continue with Apple")
        awaitMain { texts(activity).let { it.containsAll(listOf("Aria", "Kaito", "Mira")) && "Continue with Apple" !in it } }
    }

    @Test
    fun continueWithGoogleStartsGooglesSignInAndACancelLeavesTheLogin() {
        val activity = start().get()
        awaitMain { texts(activity).contains("Continue with Google") }

        click(activity, "Continue with Google")
        // The login shows its loading animation meanwhile: the main looper runs in steps.
        awaitFrames { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // The cancel ends the loading: its animation stops, and the login stays.
        awaitFrames { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO }
        assertTrue(texts(activity).contains("Continue with Google"))
    }

    /**
     * As awaitMain, for a screen with a running animation, whose frames never let the main looper
     * idle: runs its tasks one at a time.
     */
    private fun awaitFrames(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
    }

    @Test
    fun comingBackAfterALoginWithXChecksTheProfileWithoutACrash() {
        val controller = start()
        logInWithX(controller.get())
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // As after X's sign-in page: the app leaves the screen and comes back, and checks the profile.
            val asked = server.requests().count { it == "GET /api/loki/me" }
            controller.pause().resume()
            awaitMain { server.requests().count { it == "GET /api/loki/me" } > asked }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun aChatRoomOpenedByItsLinkGetsOneReplyPerMessageAndNoRegeneration() {
        val activity = start().get()
        val api = userApi(logInWithX(activity))
        val roomId = runBlocking { api.createChatRoom(JsonObject().apply { addProperty("character_id", "2") }).body()!!.id }
        navController(activity).navigate(Uri.parse("sg-loki://chat_room?chat_rooms=$roomId"))
        awaitMain { texts(activity).let { "Kaito" in it && "Send a message" in it } }

        fun speakers() = runBlocking { api.getChats(roomId, null) }.body()!!.chats.sortedBy { it.createdAt }.map { it.speakerType.name }
        val greeting = speakers()
        for ((i, message) in listOf("Hello Kaito", "What are you brewing?").withIndex()) {
            type(activity, message)
            click(activity, "Send")
            // The user waits for the character's reply before writing again.
            awaitMain { speakers().count { it == "CHARACTER" } == greeting.size + i + 1 }
        }
        // Nobody asks for a regeneration meanwhile.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(emptyList<String>(), server.requests().filter { it.endsWith("/regenerate") })
        assertEquals(greeting + listOf("USER", "CHARACTER", "USER", "CHARACTER"), speakers())
    }

    @Test
    fun aNewCharactersChatLinkOpensARoomWithThatCharacter() {
        val activity = start().get()
        logInWithX(activity)
        navController(activity).navigate(Uri.parse("sg-loki://new_character_chat_room?characters=3"))
        awaitMain { texts(activity).let { "Mira" in it && "Send a message" in it } }
    }

    @Test
    fun theEpisodesRouteShowsTheCharactersEpisodesFromTheServer() {
        val activity = start().get()
        // Opening a chat with a character unlocks its first episode on the server.
        runBlocking { userApi(logInWithX(activity)).createChatRoom(JsonObject().apply { addProperty("character_id", "1") }) }
        navigateToEpisodes(navController(activity), characterId = "1")
        awaitMain { "The first song" in texts(activity) }
    }

    /** The X account's session token at the server, once it has signed up. */
    private var xToken: String? = null

    /** Logs in with X, as a user the server knows, to the home screen; returns the session token. */
    private fun logInWithX(activity: MainActivity): String {
        val auth = FirebaseAuth.getInstance()
        val x = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_x), auth).build()
        val token = auth.startActivityForSignInWithProvider(activity, x).result.user.getIdToken(false).result.token!!
        xToken = xTokens.getOrPut(token) { TestAppGraph(server).signUp(token.split(":")[1]) }
        awaitMain { texts(activity).contains("Continue with X") }

        click(activity, "Continue with X")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        return xToken!!
    }

    /** The server's chat API as the user of [token]. */
    private fun userApi(token: String): ChatApi = TestAppGraph(server).run {
        runBlocking { sessionRepository.saveSession(Session(token)) }
        api<ChatApi>()
    }

    /** The navigation host's controller, which the app's own links and routes go through. */
    private fun navController(activity: MainActivity): NavHostController {
        fun slots(composition: Any?): Array<*> {
            val table = composition!!.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(composition)
            return table.javaClass.getDeclaredField("slots").apply { isAccessible = true }.get(table) as Array<*>
        }
        return composeRoots(activity.window.decorView).firstNotNullOf { root ->
            val wrapped = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
            val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
            slots(original).firstNotNullOfOrNull { it as? NavHostController }
        }
    }

    /** Types [text] into the screen's text field. */
    private fun type(activity: MainActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::find)
        val node = composeRoots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(activity: MainActivity): List<String> = mutableListOf<String>().also { texts ->
        composeRoots(activity.window.decorView).forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
    }

    private fun click(activity: MainActivity, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && mutableListOf<String>().also { collectTexts(node, it) }.contains(text)) {
                node.children.firstNotNullOfOrNull(::find) ?: node
            } else node.children.firstNotNullOfOrNull(::find)
        val node = composeRoots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { into.addAll(it) }
        node.children.forEach { collectTexts(it, into) }
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
