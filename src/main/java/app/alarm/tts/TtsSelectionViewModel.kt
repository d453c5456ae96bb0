package app.alarm.tts

/** The alarm set-up's view model under the name that the alarm preview's collectors use. */
typealias TtsSelectionViewModel = alarm.tts2.AlarmTtsViewModel
