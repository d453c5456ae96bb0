package controls

/**
 * What the character screen's round buttons do (app.alarm.ui2.alarmControls): it is called with the
 * pressed button's index, 0 to 3 in the row's order.
 */
typealias AlarmActions = (Int) -> Unit
