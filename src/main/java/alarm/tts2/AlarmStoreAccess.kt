package alarm.tts2

import app.alarm.AlarmController
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import com.prinovio.loki.feature.core.preference.TtsPreference

/** The alarm preference that the alarm administrator stores the alarm in. */
val AlarmController.preference: Any?
    get() = alarmPreference

/** Sets the new alarm through AlarmManager in place of the old one, and stores it. */
fun AlarmController.updateAlarm(alarmData: AlarmData) {
    scheduleAlarm(alarmData)
}

/** Whether no alarm is stored. */
fun AlarmPreference.isAlarmCacheEmpty(): Boolean = isAlarmCacheEmpty

/** The TTS clips chosen for the alarm, or null when none are chosen. */
fun TtsPreference.getSelectedAlarmTts(): SelectedAlarmTts? = getSelectedTts()

/** The stored alarm, or null when none is set. */
val AlarmPreference.alarm: AlarmData?
    get() = getAlarm()

/**
 * Makes the character the alarm's character, as [AlarmTtsViewModel.selectCharacter] does; the
 * default-character flow calls it under this name.
 */
fun AlarmTtsViewModel.scheduleCharacterAlarm(characterId: String, characterName: String, isEditMode: Boolean) {
    selectCharacter(characterId, characterName, isEditMode)
}
