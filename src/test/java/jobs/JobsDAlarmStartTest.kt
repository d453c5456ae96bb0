package jobs

import app.main.StartTest
import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import com.prinovio.loki.LokiApplication
import com.prinovio.loki.MainActivity
import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Job 14 from the start: the character tab's alarm button opens the character's alarm preview
 * (alarm.preview.AlarmPreviewScreen on the root graph's alarm_preview_route), where a time and two
 * weekdays are picked and a voice clip is bought with coins at the stand-in server; the preview
 * plays the chosen clip; the saved alarm is set in AlarmManager; when it fires, AlarmReceiver
 * opens the ringing screen with the character's voice, which is turned off; the alarm is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDAlarmStartTest : StartTest() {
    private val app: LokiApplication = ApplicationProvider.getApplicationContext()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun anAlarmIsSetWithABoughtVoiceRingsAndIsDeleted() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }

        // Aria's alarm button (the first character's).
        click(activity, "Alarm")
        awaitMain { texts(activity).containsAll(listOf("Aria", "Good morning song", "Sleepy goodnight", "100 coins")) }

        click(activity, "7")
        click(activity, ":30")
        click(activity, "PM")
        click(activity, "Mon")
        click(activity, "Wed")

        // A clip that is not owned is bought with coins.
        click(activity, "Sleepy goodnight")
        awaitMain { "Get “Sleepy goodnight” for 30 coins?" in texts(activity) }
        click(activity, "OK")
        awaitMain { "70 coins" in texts(activity) && "30 coins" !in texts(activity) }

        // The preview plays the chosen clip.
        click(activity, "Preview")
        awaitMain { "Stop" in texts(activity) }
        click(activity, "Stop")
        awaitMain { "Preview" in texts(activity) }

        click(activity, "Save")
        awaitMain { "Alarm set for 19:30" in texts(activity) }
        save(activity.window.decorView, File("target/start-alarm.png"))
        val times = alarms.scheduledAlarms.map { Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()) }
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY), times.map { it.dayOfWeek }.toSet())
        assertTrue(times.all { it.hour == 19 && it.minute == 30 })

        // It rings with Aria's bought voice, and is turned off.
        alarms.scheduledAlarms.first().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val ringIntent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(DalvoVikActivity::class.java.name, ringIntent.component!!.className)
        assertEquals("1", ringIntent.getStringExtra("characterId"))
        assertTrue(ringIntent.getStringExtra("selected_tts")!!.contains("Sleepy goodnight"))
        // The alarm rings over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val ringing = Robolectric.buildActivity(DalvoVikActivity::class.java, ringIntent).setup()
        val ring = ringing.get()
        awaitMain { "Stop" in texts(ring) }
        click(ring, "Stop")
        awaitMain { "Stop" !in texts(ring) }
        ringing.pause().stop().destroy()

        // Deleted: nothing is left in AlarmManager.
        click(activity, "Delete")
        awaitMain { "Are you sure?" in texts(activity) }
        click(activity, "OK")
        awaitMain { alarms.scheduledAlarms.isEmpty() && "Delete" !in texts(activity) }
    }
}
