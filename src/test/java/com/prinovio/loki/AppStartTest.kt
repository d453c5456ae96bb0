package com.prinovio.loki

import app.main.StartTest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.main.ApplicationComponent
import com.prinovio.loki.domain.contents.extension.assetFileById
import com.prinovio.loki.feature.assets.work.AssetsDownloadWorker
import data.assets.AssetsRepositoryImpl
import kotlinx.coroutines.runBlocking
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.main.TestAppGraph
import app.main.awaitMain
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider

/**
 * The program's start: LokiApplication and MainActivity under Robolectric, against the stand-in
 * server, show the first screen (saved as target/start-login.png), and after a login with X the home
 * screen with the characters that the server serves (target/start-home.png) and its feed tab with
 * the server's posts. A new user's login with Apple goes on in SignUpStartTest. At the start the
 * app's own WorkManager downloads the server's assets into the app's storage (job 23).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StartTest() {
    @Test
    fun startsOnTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = activity.window.decorView
        save(root, File("target/start-login.png"))

        val texts = mutableListOf<String>()
        composeRoots(root).forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue with Google", "Continue with Apple", "Continue with X")))

        // Job 23: the asset download that LokiApplication enqueues runs by itself, under the id
        // that the login watches, and leaves every asset that the server lists in the app's
        // storage: its files and its row, so nothing is left to download.
        fun work() = WorkManager.getInstance(activity).getWorkInfoById(AssetsDownloadWorker.uniqueWorkId).get()
        awaitMain { work()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work()!!.state)
        val assets = (activity.application as LokiApplication).generatedComponent() as ApplicationComponent
        val repository = assets.assetsRepositoryProvider.get() as AssetsRepositoryImpl
        val stored = runBlocking { repository.getLocalAssets() }
        assertTrue(stored.isNotEmpty())
        // Each in its folder: the file, or a zip's unpacked contents.
        stored.forEach { assertTrue(it.filename, it.assetFileById(activity).list().orEmpty().isNotEmpty()) }
        val targets = runBlocking { repository.getDownloadTargets() }
        assertEquals(0, targets.downloadTargets.size + targets.deleteTargets.size)
    }

    @Test
    fun logsInWithXToTheHomeScreenWithTheServersCharacters() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This device's X account already has a user at the server, so the login goes home.
        val auth = FirebaseAuth.getInstance()
        val x = OAuthProvider.newBuilder(activity.getString(R.string.oauth_provider_x), auth).build()
        val token = auth.startActivityForSignInWithProvider(activity, x).result.user.getIdToken(false).result.token!!
        TestAppGraph(server).signUp(token.split(":")[1])
        awaitMain { texts(activity).contains("Continue with X") }

        click(activity, "Continue with X")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        save(activity.window.decorView, File("target/start-home.png"))

        click(activity, "FEED")
        awaitMain { "The waves kept the rhythm for me today." in texts(activity) }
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
