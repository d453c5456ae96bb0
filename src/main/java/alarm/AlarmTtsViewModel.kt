package alarm

/** The view model of the alarm preview and set-up sheet. */
typealias AlarmTtsViewModel = alarm.tts2.AlarmTtsViewModel
