package com.prinovio.loki

import app.main.StartTest
import android.app.Activity
import android.net.Uri
import android.os.Looper
import app.main.apiOf
import app.main.awaitFrames
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.navController
import app.main.texts
import app.main.type
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ChatApi
import episodes.navigateToEpisodes
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Defects seen from the start (issues 32 and 33), each as a new user meets it: Google's sign-in,
 * the profile check when the app comes back after a login, a chat room opened by its link, a new
 * character's chat link and the episodes route.
 */
@RunWith(RobolectricTestRunner::class)
class StartDefectsTest : StartTest() {
    @Test
    fun continueWithGoogleStartsGooglesSignInAndACancelLeavesTheLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitMain { "Continue with Google" in texts(activity) }

        click(activity, "Continue with Google")
        // The login shows its loading animation until the sign-in answers.
        awaitFrames { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // The cancel ends the loading (its animation stops), and the login stays.
        awaitFrames { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO }
        assertTrue("Continue with Google" in texts(activity))
    }

    @Test
    fun comingBackAfterALoginWithXChecksTheProfileWithoutACrash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        logInWithX(controller.get(), server)
        awaitMain { texts(controller.get()).containsAll(listOf("Aria", "Kaito", "Mira")) }
        val uncaught = CopyOnWriteArrayList<Throwable>()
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val api = apiOf<ChatApi>(server, logInWithX(activity, server))
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        navController(activity).navigate(Uri.parse("sg-loki://new_character_chat_room?characters=3"))
        awaitMain { texts(activity).let { "Mira" in it && "Send a message" in it } }
    }

    @Test
    fun theEpisodesRouteShowsTheCharactersEpisodesFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val api = apiOf<ChatApi>(server, logInWithX(activity, server))
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        // Opening a chat with a character unlocks its first episode on the server.
        runBlocking { api.createChatRoom(JsonObject().apply { addProperty("character_id", "1") }) }
        navigateToEpisodes(navController(activity), characterId = "1")
        awaitMain { "The first song" in texts(activity) }
    }
}
