package com.prinovio.loki.feature.alarm

import alarmadmin.EventBatch
import android.content.Context
import app.alarm.AlarmScheduler
import com.google.gson.Gson
import com.prinovio.loki.feature.core.preference.AlarmData

// The alarm administrator's slots, named as in the queue's first use (preferences, queue key,
// separator, queue), and its alarm actions.

/** The context that the alarms are set with. */
val EventBatch.preferences: Context
    get() = context

/** The alarm preference (AlarmPreference). */
val EventBatch.queueKey: Any?
    get() = alarmPreference

/** The TTS preference (TtsPreference). */
val EventBatch.separator: Any?
    get() = ttsPreference

/** The Gson that the alarm and TTS data are written with. */
val EventBatch.queue: Gson
    get() = gson

/** Cancels every PendingIntent of the stored alarm and forgets the alarm. */
fun EventBatch.cancelAlarms() {
    cancelAlarm()
}

/** Sets the alarm's times through AlarmManager and stores the alarm. */
fun EventBatch.setAlarms(alarmData: AlarmData) {
    scheduleAlarm(alarmData)
}

/**
 * Moves each alarm time to the date on which it fires next, as AlarmScheduler computes it, and
 * sets the alarm again with those times.
 */
fun EventBatch.rescheduleAlarms(alarmData: AlarmData) {
    val nextTimes = alarmData.alarmTimes.map { alarmTime ->
        val next = AlarmScheduler.nextTriggerTime(alarmTime)
        alarmTime.copy(
            year = next.year,
            month = next.monthValue,
            dayOfWeek = next.dayOfWeek.value,
            day = next.dayOfMonth,
        )
    }
    scheduleAlarm(alarmData.copy(alarmTimes = nextTimes))
}
