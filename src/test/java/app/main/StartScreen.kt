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

/**
 * Starts MainActivity and logs in with X, whose account the server knows (it signs the account
 * up first), and waits for the home screen with the server's characters.
 */
fun StubServer.startAtHome(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val auth = FirebaseAuth.getInstance()
    val x = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_x), auth).build()
    val token = auth.startActivityForSignInWithProvider(activity, x).result.user.getIdToken(false).result.token!!
    TestAppGraph(this).signUp(token.split(":")[1])
    awaitMain { activity.texts().contains("Continue with X") }
    activity.click("Continue with X")
    awaitMain { activity.texts().containsAll(listOf("Aria", "Kaito", "Mira")) }
    return activity
}

/** Types [text] into the first text field that the activity's windows show. */
fun MainActivity.type(text: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::find)
    val node = composeRoots().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** The navigation host's controller, which the app's own links and routes go through. */
fun MainActivity.navController(): androidx.navigation.NavHostController {
    fun slots(composition: Any?): Array<*> {
        val table = composition!!.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(composition)
        return table.javaClass.getDeclaredField("slots").apply { isAccessible = true }.get(table) as Array<*>
    }
    return composeRoots().firstNotNullOf { root ->
        val wrapped = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        slots(original).firstNotNullOfOrNull { it as? androidx.navigation.NavHostController }
    }
}

/** The Compose windows of the activity: its own and those of its dialogs. */
private fun MainActivity.composeRoots(): List<ViewRootForTest> =
    windowRoots().flatMap { composeRoots(it) }

private fun MainActivity.windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return views.ifEmpty { listOf(window.decorView) }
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
