package app.ui.action

import alarm.tts2.selectDayOfWeek
import app.ui.schedule.ScheduleViewModel
import com.prinovio.loki.domain.contents.model.Episode
import java.time.DayOfWeek

/** What an episode's tap is handed to. */
typealias EpisodeClickHandler = (Episode) -> Unit

/**
 * A list item's tap (app/ui2/ContentLambda): kind 8 hands [value] (an episode) to [target] (an
 * [EpisodeClickHandler]); kind 13 turns the weekday [value] on or off among the alarm's weekdays
 * ([target] is the [ScheduleViewModel]).
 */
class ActionLambda(val kind: Int, private val target: Any, private val value: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 13) {
            val viewModel = target as ScheduleViewModel
            val day = (value as DayOfWeek).value
            viewModel.selectDayOfWeek(day, day !in viewModel.container.stateFlow.value.dayOfWeeks)
        } else {
            (target as EpisodeClickHandler)(value as Episode)
        }
    }
}
