/*
 * Starts the app, logs in with X, opens the chat tab's invite entry, and checks two things: that
 * it shows the invitation code the server gives this user, and that Share starts a chooser
 * wrapping a send intent whose text holds that code.
 */
package jobs

import app.main.StartTest
import android.content.Intent
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.MeApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 19 from the start, by tap: the chat list's invite entry opens invite friends, whose Share hands
 * the user's code to Android's share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class JobsEInviteFriendsStartTest : StartTest() {
    /** Starts the app and logs in with X; the home shows the server's characters. */
    private fun start(): String {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        return uid
    }

    @Test
    fun theInviteEntrySharesTheUsersCode() {
        val uid = start()
        // The code is fetched before any tap so that the screen can be awaited on its exact text;
        // either `!!` fails the test if the body or the code is null.
        val code = runBlocking { apiOf<MeApi>(server, uid).getInvitationCode() }.body()!!.code!!
        click(activity, "CHAT")
        awaitMain { "Invite friends" in texts(activity) }
        click(activity, "Invite friends")
        awaitMain { code in texts(activity) }
        save(activity.window.decorView, File("target/start-invite-friends.png"))

        click(activity, "Share")
        // Robolectric records started activities instead of launching them, so the chooser from
        // the Share tap is read back here.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        // Back from invite friends returns to the chat list, which is known by its search entry.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { "Search chats" in texts(activity) }
        click(activity, "CHARACTER")
        awaitMain { "Mira" in texts(activity) }
    }
}
