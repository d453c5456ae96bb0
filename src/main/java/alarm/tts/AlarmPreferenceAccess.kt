package alarm.tts

import com.prinovio.loki.feature.core.preference.AlarmPreference

/** Whether the alarm TTS of the ringing alarm has already been fetched. */
fun AlarmPreference.isAlarmTtsArrived(): Boolean = isAlarmTtsArrived

/** Marks the alarm TTS of the ringing alarm as fetched or not. */
fun AlarmPreference.setAlarmTtsArrived(arrived: Boolean) {
    isAlarmTtsArrived = arrived
}
