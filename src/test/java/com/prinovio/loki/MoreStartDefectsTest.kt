/*
 * These tests drive MainActivity under Robolectric, log in with X through the shared helpers, and
 * check each screen's visible texts against what the StartTest `server` returns through its APIs.
 * Every wait on the screen goes through `shows`, which draws and lays out the window on each turn
 * before it reads the texts. The session test runs three activities in sequence, and each one
 * depends on the saved session left by the one before. The licenses test leaves Compose and
 * follows the started intents into the licenses menu and then a license page.
 */
package com.prinovio.loki

import app.main.layOutWindows
import app.main.StartTest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.widget.TextView
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.navController
import app.main.openLink
import app.main.texts
import app.main.type
import app.main.typeAndSend
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PostsApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Defects seen from the start (issue 41), each as a user meets it: a saved session at the next
 * start, a chat room's greeting and its messages after the energy history, a post's comment count
 * and the comment field, the gem store's prices and the open source licenses of the settings.
 */
@RunWith(RobolectricTestRunner::class)
class MoreStartDefectsTest : StartTest() {
    /** Waits until [activity] shows all of [expected], laying its screen out as a frame does. */
    private fun shows(activity: Activity, vararg expected: String) = try {
        awaitMain {
            // A 1x1 bitmap is enough, because only the draw pass is wanted and its pixels are
            // never read.
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
            layOutWindows(activity)
            texts(activity).containsAll(expected.toList())
        }
    } catch (e: IllegalStateException) {
        // A timeout from the wait comes out as an IllegalStateException; it is rethrown as an
        // AssertionError that lists both the expected texts and the ones on screen.
        throw AssertionError("${expected.toList()} not shown; shown: ${texts(activity)}", e)
    }

    @Test
    fun aSavedSessionOpensHomeAndOneTheServerRefusesTheLogin() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val uid = logInWithX(first.get(), server)
        shows(first.get(), "Aria", "Kaito", "Mira")
        // The first activity is torn down fully before the next one is built, so only the saved
        // session carries over.
        first.pause().stop().destroy()

        // The next start opens home with no tap.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        shows(again.get(), "Aria", "Kaito", "Mira")
        again.pause().stop().destroy()

        // The account is gone at the server: its saved session is refused, and the login shows.
        runBlocking { apiOf<MeApi>(server, uid).signOut() }
        val refused = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shows(refused, "Continue with X")
    }

    @Test
    fun aChatRoomShowsItsGreetingAndKeepsItsMessagesAfterTheEnergyHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val api = apiOf<ChatApi>(server, logInWithX(activity, server))
        shows(activity, "Aria", "Kaito", "Mira")
        // The room is made through the API for character "2", so the screen only has to show it.
        val roomId = runBlocking { api.createChatRoom(JsonObject().apply { addProperty("character_id", "2") }).body()!!.id }
        fun messages() = runBlocking { api.getChats(roomId, null) }.body()!!.chats.map { it.message }
        // `single()` fails unless the new room holds exactly one message, which is taken as the
        // greeting.
        val greeting = messages().single()
        navController(activity).navigate(Uri.parse("sg-loki://chat_room?chat_rooms=$roomId"))
        shows(activity, "Send a message", greeting)

        type(activity, "Hello Kaito")
        click(activity, "Send")
        // Three messages means the greeting, the sent text and one more from the server.
        awaitMain { messages().size == 3 }
        shows(activity, *messages().toTypedArray())
        click(activity, "More")
        shows(activity, "Energy history")
        click(activity, "Energy history")
        // The chat room's field disappearing shows that the energy history screen has replaced it.
        awaitMain { "Send a message" !in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        shows(activity, "Send a message", *messages().toTypedArray())
        // After going back, the empty-room prompt must not show, since the room has messages.
        assertTrue("Say hello to start the conversation." !in texts(activity))
    }

    @Test
    fun twoCommentsOnAPostAreCountedAndTheFieldNamesNoOneToReplyTo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        awaitMain { "FEED" in texts(activity) }
        click(activity, "FEED")
        shows(activity, "The waves kept the rhythm for me today.")
        fun onServer() = runBlocking { apiOf<PostsApi>(server, uid).getPost("102") }.body()!!.postCommentsCount
        val before = onServer()
        // The button's label comes from the server's count; for example, a count of 2 gives "2
        // Comments".
        click(activity, "$before Comments")
        shows(activity, "Add a comment")
        assertTrue(texts(activity).none { it.startsWith("Replying to") })
        typeAndSend(activity, "What a rhythm!")
        // The sheet takes the next comment once the sent one is in its list.
        awaitMain { onServer() == before + 1 }
        // The sheet hears of the stored comment as it scrolls to it, 700 ms on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // With two comments before the send, the label must now read "3 Comments".
        shows(activity, "${before + 1} Comments", "Add a comment")
        typeAndSend(activity, "Sing it again?")
        awaitMain { onServer() == before + 2 }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shows(activity, "${before + 2} Comments")
    }

    @Test
    fun eachGemPacksConfirmationAsksItsListedPrice() {
        val store = server.openLink("sg-loki://gem_store", "1200 Gems", "\$7.99", "550 Gems", "\$4.99")
        // Prices are paired without "$" because `in` matches a whole text, so the confirmation
        // must show a text that is exactly "7.99".
        for ((pack, price) in listOf("1200 Gems" to "7.99", "550 Gems" to "4.99")) {
            store.click(pack)
            shows(store, "Confirm")
            assertTrue("$pack: ${texts(store)}", price in texts(store))
            store.click("Cancel")
            // Waiting for the dialog to close keeps the next pack's "Confirm" from matching the
            // old one.
            awaitMain { "Confirm" !in texts(store) }
        }
    }

    @Test
    fun theSettingsOpenSourceLicensesListTheLibrariesAndShowTheirLicenses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { "PROFILE" in texts(activity) }
        click(activity, "PROFILE")
        shows(activity, "Settings")
        click(activity, "Settings")
        shows(activity, "Open source licenses")
        click(activity, "Open source licenses")

        // The settings item starts a separate activity; its intent is replayed into
        // `buildActivity` below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
        val menu = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, started).setup().get()
        // Items are collected as Strings in index order, so `indexOf` gives the position passed to
        // the click.
        val names = (0 until menu.i.count).map { menu.i.getItem(it) as String }
        assertTrue(names.toString(), "Retrofit" in names && "Kotlin Standard Library" in names)
        menu.h.performItemClick(null, names.indexOf("Retrofit"), 0)
        val license = Robolectric.buildActivity(OssLicensesActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The license page for Retrofit must hold exactly this text.
        assertEquals("http://www.apache.org/licenses/LICENSE-2.0.txt", license.k.text.toString())
    }
}
