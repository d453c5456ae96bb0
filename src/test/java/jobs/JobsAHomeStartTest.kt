package jobs

import app.main.awaitMain
import app.main.printUncaughtExceptions
import app.main.startAtHome
import app.main.texts
import app.main.click
import app.main.pressBack
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class JobsAHomeStartTest {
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

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }

    @Before
    fun installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.prinovio.loki.firebaseinitprovider")
    }

    @Test
    fun probe() {
        val activity = server.startAtHome()
        repeat(30) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
        println("TEXTS: " + activity.texts())
        for (label in listOf("back", "back", "back", "back", "back")) {
            runCatching { activity.pressBack() }.onFailure { println("NO $label") }
            repeat(30) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
            println("TEXTS after $label: " + activity.texts())
        }
    }
}
