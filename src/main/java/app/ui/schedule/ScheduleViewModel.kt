package app.ui.schedule

/** The alarm schedule's view model: the alarm set-up sheet's, which holds its weekdays (alarm.tts2.AlarmTtsViewModel). */
typealias ScheduleViewModel = alarm.tts2.AlarmTtsViewModel
