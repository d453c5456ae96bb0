package alarm.tts2

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect

/**
 * Reads the stored alarm's time and weekdays into the sheet's state (ScheduleAlarmFlow); run at
 * start and after an alarm is saved.
 */
class RefreshAlarm(val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmScreenState, AlarmTtsSideEffect>) {
        collector.ScheduleAlarmFlow(viewModel)
    }
}
