package app.character

import app.alarm.AlarmController
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmPreference

/** The preference that the alarm controller stores the alarm in. */
internal fun AlarmController.getAlarmPreference(): AlarmPreference = alarmPreference

/** Cancels the stored alarm and clears it from the preference. */
internal fun AlarmController.cancelAlarms() = cancelAlarm()

/** Whether no alarm is stored. */
internal fun AlarmPreference.isAlarmCacheEmpty(): Boolean = isAlarmCacheEmpty

/** The id of the character the alarm belongs to. */
internal fun AlarmData.getAlarmCharacterId(): String = alarmCharacterId
