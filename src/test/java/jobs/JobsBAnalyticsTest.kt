package jobs

import android.app.Application
import analytics.AirbridgeTracker
import analytics.AmplitudeTracker
import analytics.Analytics
import analytics.FirebaseAnalyticsTracker
import analytics.LokiTracker
import analytics.TrackerVendor
import androidx.test.core.app.ApplicationProvider
import app.analytics.event.ViewGachaTab
import app.analytics2.TrackingManager
import app.analytics2.TrackingSession
import app.context.AppContextHolder
import app.main.TestAppGraph
import app.main.awaitMain
import app.main.printUncaughtExceptions
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.AnalyticsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 24: an event logged through Analytics reaches the named tracker, with the session that app/main/ServiceProvider.kt builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBAnalyticsTest {
    private val graph = TestAppGraph.signedIn("analyst")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        TrackingManager.session = null
        scope.cancel()
        graph.shutdown()
    }

    @Test
    fun anEventForTheLokiTrackerReachesTheServerWithItsParameters() {
        val context: Application = ApplicationProvider.getApplicationContext()
        printUncaughtExceptions()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("loki-test").setApiKey("AIzaTest").setGcmSenderId("1").build())
        }
        TrackingManager.session = TrackingSession(
            AppContextHolder(context, 1), scope, FirebaseAnalyticsTracker(context),
            LokiTracker(graph.api<AnalyticsApi>(), Gson()), AirbridgeTracker(context), AmplitudeTracker(context),
        )
        TrackingManager.setUserId("u-1")
        Thread.sleep(200)

        Analytics.logEvent(ViewGachaTab("Starlight", "12"), listOf(TrackerVendor.Loki))
        awaitMain { graph.sent.any { it.contains("/analytics/events") } }

        val sent = graph.sent.filter { it.contains("/analytics/events") }
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains("\"campaign_title\":\"Starlight\"") && sent[0].contains("\"campaign_id\":12"))
        assertTrue(sent[0], sent[0].contains("\"user_id\":\"u-1\""))
    }
}
