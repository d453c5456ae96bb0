package alarmsetup

/** The view model of the alarm ring screen: loads the character and the alarm TTS from the server. */
typealias AlarmSetupViewModel = alarm.tts.AlarmTtsViewModel
