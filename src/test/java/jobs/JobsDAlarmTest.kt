/*
 * Drives the alarm controller and preferences from the application's object graph against
 * Robolectric's shadow AlarmManager. Each ring fires the one scheduled PendingIntent by hand, then
 * drains the main looper so the receiver's work finishes before the assertions. The first two
 * tests share the fields' fixed time and compare the scheduled trigger with its epoch
 * milliseconds. The later tests build view models directly with a signed-in test graph, wait on
 * their jobs with awaitMain and shut the graph down. The last test renders the time badge
 * composable on its own in a bare activity.
 */
package jobs

import android.app.AlarmManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import app.alarm.ui2.alarmTimeDisplay
import app.home.AlarmTtsViewModel as PreviewViewModel
import app.home.StateEmitFourContinuation
import app.home.UserLoadContinuation
import app.main.TestAppGraph
import app.main.assetsUseCase
import app.main.awaitMain
import app.main.texts
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.main.ApplicationComponent
import com.prinovio.loki.LokiApplication
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.contents.usecase.AlarmsUseCaseImpl
import com.prinovio.loki.feature.alarm.dalvovik.DalvoVikActivity
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmTime
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.AlarmsRepositoryImpl

/**
 * Job 14: an alarm set with a character's voice is handed to AlarmManager at its time; when it goes
 * off, AlarmReceiver opens the ringing screen with the character and the voice, and sets a repeating
 * alarm again while a one-time alarm is cancelled with its voice (the object graph of app/main builds
 * the controller, as the alarm screens get it).
 */
@RunWith(RobolectricTestRunner::class)
class JobsDAlarmTest {
    private val app: LokiApplication = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as ApplicationComponent
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Tomorrow at 07:30 is always in the future, whenever the test runs. Seconds and nanos are
     * zeroed so the epoch milliseconds match the controller's trigger exactly.
     */
    private val tomorrow = LocalDateTime.now().plusDays(1).withHour(7).withMinute(30).withSecond(0).withNano(0)
    /**
     * The day of week is java.time's value, 1 for Monday through 7 for Sunday, and the hour and
     * minute repeat the 07:30 above.
     */
    private val time = AlarmTime(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfWeek.value, tomorrow.dayOfMonth, 7, 30)

    private fun ring() {
        // single() fails unless exactly one alarm is scheduled, so every ring also checks that
        // count. send() only posts the broadcast, and idling the looper runs it.
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAlarmRingsWithTheCharactersVoiceAndIsSetAgain() {
        val voice = TtsProduct("71", "aria_morning.mp3", "Good morning", "happy", 30, true)
        component.ttsPreference().saveSelectedTts(listOf(voice))
        component.alarmController().scheduleAlarm(AlarmData("1", "Aria", listOf(time), triggeredOnce = false))

        // The local 07:30 is converted through the system zone, so the expected value follows the
        // machine's zone just as the scheduled one does.
        val at = tomorrow.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(at, alarms.scheduledAlarms.single().triggerAtTime)

        ring()
        val ringing = shadowOf(app).nextStartedActivity
        assertEquals(DalvoVikActivity::class.java.name, ringing.component!!.className)
        assertEquals("1", ringing.getStringExtra("characterId"))
        assertEquals(true, ringing.getStringExtra("selected_tts")!!.contains("aria_morning.mp3"))
        // After ringing, one alarm is still scheduled, and its trigger equals the one set at the
        // start.
        assertEquals(at, alarms.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun aOneTimeAlarmIsCancelledWithItsVoiceOnceItRangAndNothingRingsWithoutAVoice() {
        component.alarmController().scheduleAlarm(AlarmData("2", "Kaito", listOf(time), triggeredOnce = true))
        // With no voice saved, the ring starts nothing. The one-time alarm must still be scheduled
        // afterwards, or the second ring() would fail in single().
        ring()
        assertNull("no voice chosen: nothing rings", shadowOf(app).nextStartedActivity)

        component.ttsPreference().saveSelectedTts(listOf(TtsProduct("72", "kaito.mp3", "Wake up", "calm", 30, true)))
        ring()
        assertEquals(DalvoVikActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once it has rung with a voice, the one-time alarm, the selected voice and the stored
        // alarm data are all gone.
        assertEquals(0, alarms.scheduledAlarms.size)
        assertNull(component.ttsPreference().getSelectedTts())
        assertNull(component.alarmPreference().getAlarm())
    }

    /** Picking the alarm's character again on the set-up keeps the voice chosen for it. */
    @Test
    fun pickingTheSameCharacterAgainKeepsItsVoice() {
        val graph = TestAppGraph.signedIn("alarm")
        val setup = alarm.tts2.AlarmTtsViewModel(
            SavedStateHandle(mapOf("characterIdArg" to "1")), component.alarmController(), component.ttsPreference(),
            component.alarmPreference(), graph.meUseCase(), graph.charactersUseCase(),
        )
        // The view model selects the character from the "characterIdArg" argument on creation.
        // Both its job and a saved voice are awaited, so the voice read next is a settled
        // baseline.
        awaitMain { setup.selectCharacterJob?.isCompleted == true && component.ttsPreference().getSelectedTts() != null }
        val voice = component.ttsPreference().getSelectedTts()!!.data
        // Selecting character "1" again, the same one, must leave the stored voice data unchanged.
        setup.selectCharacter("1", "Aria", false)
        awaitMain { setup.selectCharacterJob!!.isCompleted }
        assertEquals(voice, component.ttsPreference().getSelectedTts()?.data)
        graph.shutdown()
    }

    /** The preview's sheet, opened while the user still loads, stays open once the user is in. */
    @Test
    fun theSheetOpenedWhileTheUserLoadsStaysOpen() {
        val graph = TestAppGraph.signedIn("preview")
        val preview = PreviewViewModel(
            app, SavedStateHandle(mapOf("characterIdArg" to "1")), graph.charactersUseCase(), graph.assetsUseCase(),
            graph.meUseCase(), AlarmsUseCaseImpl(AlarmsRepositoryImpl(graph.api()), graph.errorHandler),
            graph.bottomModalsUseCase(), component.alarmController(), graph.appPreference(), component.alarmPreference(),
            component.ttsPreference(),
        )
        // The two tasks are launched back to back. The sheet flag set by the second must survive
        // the first one completing.
        val user = preview.launchTask(true, UserLoadContinuation(preview))
        val sheet = preview.launchTask(true, StateEmitFourContinuation())
        awaitMain { user.isCompleted && sheet.isCompleted }
        assertTrue(preview.container.stateFlow.value.isAlarmPreviewBottomSheetVisible)
        graph.shutdown()
    }

    /** A midnight alarm's badge reads 12 AM, as a 12-hour time does. */
    @Test
    fun aMidnightAlarmsBadgeShowsTwelveAm() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Hour 0, minute 5 must read as 12:05 AM in 12-hour form, not as 0:05.
        activity.setContent { alarmTimeDisplay(Modifier, time.copy(hour = 0, minute = 5), currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // On failure, the message lists every text on the screen.
        assertTrue(texts(activity).toString(), "12:05 AM" in texts(activity))
    }
}
