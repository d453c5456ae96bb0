package app.alarm.ui2

import controls.AlarmActions

/** The click of button [index] of alarmControls' row: it calls [actions] with that index. */
class ControlClickAction(private val actions: AlarmActions, private val index: Int) : () -> Unit {
    override fun invoke() {
        actions(index)
    }
}
