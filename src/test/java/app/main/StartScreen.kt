package app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
fun MainActivity.texts(): List<String> = mutableListOf<String>().also { texts ->
    composeRoots().forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
}

/** Clicks the innermost clickable node that shows [text]. */
fun MainActivity.click(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && mutableListOf<String>().also { collectTexts(node, it) }.contains(text)) {
            node.children.firstNotNullOfOrNull(::find) ?: node
        } else node.children.firstNotNullOfOrNull(::find)
    val node = composeRoots().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Presses back in the topmost window (a dialog when one shows). */
fun MainActivity.pressBack() {
    // A dialog that has just opened takes keys once its window has settled.
    val settled = System.currentTimeMillis() + 500
    awaitMain { System.currentTimeMillis() > settled }
    val top = windowRoots().last()
    top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
    top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
}

/** Saves what the activity's window shows as a PNG. */
fun MainActivity.save(file: File) {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Starts the stand-in server and points the app's hosts at it (read when the app builds them). */
fun startServerForTheApp(): StubServer = StubServer().apply {
    start()
    System.setProperty("loki.api.base", url())
    System.setProperty("loki.socket.url", url().replace("http", "ws") + "/cable")
    System.setProperty("loki.player.url", url() + "/player/")
}

/**
 * Starts MainActivity and logs in with X, whose account the server knows (it signs the account
 * up first), and waits for the home screen with the server's characters.
 */
fun StubServer.startAtHome(): MainActivity = startAtHomeControlled().get()

/** As [startAtHome], with the activity's controller (to end the activity). */
fun StubServer.startAtHomeControlled(): org.robolectric.android.controller.ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    val auth = FirebaseAuth.getInstance()
    val x = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_x), auth).build()
    val token = auth.startActivityForSignInWithProvider(activity, x).result.user.getIdToken(false).result.token!!
    // Signed up once per server: a later start logs the same account in again.
    runCatching { TestAppGraph(this).signUp(token.split(":")[1]) }
    // A session that an earlier start saved opens home by itself; home's lists show once laid
    // out, as the next frame draws them.
    val home = listOf("Aria", "Kaito", "Mira")
    fun shows(texts: List<String>): Boolean {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return activity.texts().containsAll(texts)
    }
    awaitMain { shows(listOf("Continue with X")) || shows(home) }
    if ("Continue with X" in activity.texts()) activity.click("Continue with X")
    awaitMain { shows(home) }
    return controller
}

/** The Compose windows of the activity: its own and those of its dialogs. */
private fun MainActivity.composeRoots(): List<ViewRootForTest> =
    windowRoots().flatMap { composeRoots(it) }

private fun MainActivity.windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    // Every window of the process is there, in the order they opened: this activity's own and,
    // after it, those of its dialogs (an earlier activity's windows come before it).
    val own = views.indexOf(window.decorView)
    return if (own < 0) listOf(window.decorView) else views.subList(own, views.size).toList()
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
