package app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.prinovio.loki.MainActivity
import com.prinovio.loki.R
import java.io.File
import org.robolectric.Robolectric
import stubserver.StubServer

/*
 * What the started program shows, for the tests that run it from the start (MainActivity under
 * Robolectric against the stand-in server): the texts of its Compose windows, a click on a text,
 * and a picture of the screen.
 */

/** The texts and content descriptions that the activity's Compose windows (dialogs too) show. */
fun MainActivity.texts(): List<String> = texts(this)

/** Clicks the innermost clickable node that shows [text]. */
fun MainActivity.click(text: String) = click(this, text)

/** Presses back in the topmost window (a dialog when one shows). */
fun MainActivity.pressBack() {
    // A dialog that has just opened takes keys once its window has settled.
    val settled = System.currentTimeMillis() + 500
    awaitMain { System.currentTimeMillis() > settled }
    val top = windows(this).last()
    top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
    top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
}

/**
 * Answers the home's popups (the notice, the terms, the daily bonus), which may come whenever
 * the home is back on top, until the screen stays quiet for two seconds.
 */
fun answerThePopups(activity: MainActivity) {
    var quiet = System.currentTimeMillis() + 2000
    awaitMain {
        val texts = texts(activity)
        when {
            "Characters can now send you voice clips." in texts -> activity.pressBack()
            "Terms" in texts -> click(activity, "OK")
            "Daily bonus" in texts -> click(activity, "Reward")
            else -> return@awaitMain System.currentTimeMillis() > quiet
        }
        awaitMain { texts(activity) != texts }
        quiet = System.currentTimeMillis() + 2000
        false
    }
}

/** Saves what the activity's window shows as a PNG. */
fun MainActivity.save(file: File) = save(window.decorView, file)

/** Starts the stand-in server and points the app's hosts at it (read when the app builds them). */
fun startServerForTheApp(): StubServer = StubServer().apply { start(); useServer(this) }

/**
 * Starts MainActivity and logs in with X, whose account the server knows (it signs the account
 * up first), and waits for the home screen with the server's characters.
 */
fun StubServer.startAtHome(): MainActivity = startAtHomeControlled().get()

/** As [startAtHome], with the activity's controller (to end the activity). */
fun StubServer.startAtHomeControlled(): org.robolectric.android.controller.ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    // A session that an earlier start saved opens home by itself; home's lists show once laid
    // out, as the next frame draws them.
    val home = listOf("Aria", "Kaito", "Mira")
    fun shows(texts: List<String>): Boolean {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return activity.texts().containsAll(texts)
    }
    awaitMain { shows(listOf("Continue with X")) || shows(home) }
    if ("Continue with X" in activity.texts()) logInWithX(activity, this)
    awaitMain { shows(home) }
    return controller
}

/**
 * Starts MainActivity again with the app's own link [uri] (as a tapped link or a notification
 * opens it), after a login with [startAtHome], and waits until the activity shows [expected].
 */
fun StubServer.openLink(uri: String, vararg expected: String): MainActivity {
    startAtHomeControlled().pause().stop().destroy()
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    awaitMain { activity.texts().containsAll(expected.toList()) }
    return activity
}

/** The ID token of this device's X account (the account that [startAtHome] logs in). */
fun MainActivity.xIdToken(): String {
    val auth = FirebaseAuth.getInstance()
    val x = OAuthProvider.newBuilder(getString(R.string.oauth_provider_x), auth).build()
    return auth.startActivityForSignInWithProvider(this, x).result.user.getIdToken(false).result.token!!
}
