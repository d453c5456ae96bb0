package alarm.tts2

import app.container.ActionDispatcher
import reducer.StateUpdate as MultiLambda

internal suspend fun ActionDispatcher.ScheduleAlarmFlow(viewModel: AlarmTtsViewModel) {
    // Without a saved alarm nothing is scheduled.
    val alarm = viewModel.alarmPreference.alarm ?: return
    // If the alarm has no times, a null time is still passed on.
    val time = alarm.alarmTimes.firstOrNull()
    // Repeating alarms carry the weekdays of all their times; one-shot alarms carry none.
    val days = ArrayList<Int>()
    if (!alarm.triggeredOnce) {
        alarm.alarmTimes.forEach { days.add(it.dayOfWeek) }
    }
    reduce(MultiLambda(27, time, days))
}
