package app.alarm

import alarm.createAlarmIntents
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.google.gson.Gson
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.TtsPreference
import java.time.LocalDateTime
import java.time.YearMonth

/**
 * Sets the user's alarm with the system AlarmManager and keeps it in [alarmPreference]; the
 * selected voice is kept in [ttsPreference]. (The alarm role of the merged
 * app.messaging.TopicOperationQueue, kind 3, as a class of its own.)
 */
class AlarmController(
    val context: Context,
    val alarmPreference: AlarmPreference,
    val ttsPreference: TtsPreference,
    val gson: Gson,
) {
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelAlarm() {
        // With no stored alarm nothing is cancelled and the preference is left untouched.
        val alarm = alarmPreference.getAlarm() ?: return
        for (pair in createAlarmIntents(alarm, context)) {
            val intent: PendingIntent = pair.first
            alarmManager.cancel(intent)
        }
        alarmPreference.clearAlarm()
    }

    // Alarm times falling on today's day of month are moved one week ahead
    fun postponeTodayByWeek(data: AlarmData) {
        val updatedTimes = data.alarmTimes.map { alarmTime ->
            var time = alarmTime
            // The current date is read for every alarm time.
            val dayOfMonth = LocalDateTime.now().dayOfMonth
            if (time.day == dayOfMonth) {
                time = time.copy(day = time.day + 7)
                val lengthOfMonth = YearMonth.of(time.year, time.month).lengthOfMonth()
                if (time.day > lengthOfMonth) {
                    val overflowDay = time.day - lengthOfMonth
                    time = time.copy(month = time.month + 1, day = overflowDay)
                    if (time.month > 12) {
                        time = time.copy(year = time.year + 1, month = 1)
                    }
                }
            }
            time
        }
        // Rescheduling also cancels the previous alarm and saves the new data.
        scheduleAlarm(data.copy(alarmTimes = updatedTimes))
    }

    /** Cancels the alarm and forgets the selected voice, as at logout. */
    fun clear() {
        cancelAlarm()
        ttsPreference.clearSelectedTts()
    }

    /**
     * The old alarm is cancelled first so none of its intents stay registered.
     */
    fun scheduleAlarm(alarmData: AlarmData) {
        cancelAlarm()
        for (pair in createAlarmIntents(alarmData, context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, pair.second, pair.first)
        }
        alarmPreference.saveAlarm(alarmData)
    }
}
