package alarmlist

/** The view model of the character alarm list and its editing. */
typealias AlarmListViewModel = app.home.AlarmTtsViewModel
