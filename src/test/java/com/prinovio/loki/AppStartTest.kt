package com.prinovio.loki

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The program's start: LokiApplication and MainActivity under Robolectric, against the stand-in
 * server, show the first screen; what it shows is saved as target/start-login.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private val server = StubServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("loki.api.base", server.url())
            System.setProperty("loki.socket.url", server.url().replace("http", "ws") + "/cable")
            System.setProperty("loki.player.url", server.url() + "/player/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }

    /** Android installs the manifest's providers when the process starts; Robolectric leaves that to the test. */
    @Before
    fun installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.prinovio.loki.firebaseinitprovider")
    }

    @Test
    fun startsOnTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val root = activity.window.decorView
        save(root, File("target/start-login.png"))

        val texts = mutableListOf<String>()
        composeRoots(root).forEach { collectTexts(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Continue with Google", "Continue with Apple", "Continue with X")))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.add(it.text) }
        node.children.forEach { collectTexts(it, into) }
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
