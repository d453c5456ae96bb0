package com.prinovio.loki.feature.alarm

import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.SelectedAlarmTts
import com.prinovio.loki.feature.core.preference.TtsPreference

/** The stored alarm, or null when none is set. */
val AlarmPreference.alarm: AlarmData?
    get() = getAlarm()

/** The language of the alarm's character, or null when none was stored. */
val AlarmPreference.characterLanguage: String?
    get() = getCharacterLanguage()

/** The TTS clips chosen for the alarm, or null when none are chosen. */
val TtsPreference.selectedAlarmTts: SelectedAlarmTts?
    get() = getSelectedTts()
