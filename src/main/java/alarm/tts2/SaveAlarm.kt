/*
 * Turns the screen's chosen weekdays and the 12-hour time picker value into AlarmData and stores
 * it through the alarm controller. With weekdays chosen, it builds one AlarmTime per day at that
 * day's next occurrence and marks the alarm triggeredOnce false. With none, it builds a single
 * AlarmTime for today or tomorrow with triggeredOnce true. An out-of-range day, hour or minute
 * throws IllegalArgumentException before anything is stored. After storing, it sends a tracking
 * event, queues RefreshAlarm and posts AlarmSaved.
 */
package alarm.tts2

import alarm.AlarmScreenState as AlarmPreviewScreenState
import app.alarm.AmPm
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmTime
import java.time.LocalDateTime
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmSaved
import sideeffect.AlarmTtsSideEffect
import app.analytics2.TrackingManager
import app.analytics.event.ClickAlarmComplete

class SaveAlarm(val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmPreviewScreenState, AlarmTtsSideEffect>) {
        val state = collector.state
        val alarmData = if (state.dayOfWeeks.isNotEmpty()) {
            // The list built here is then ordered with AlarmDayComparator.
            val alarmTimes = state.dayOfWeeks.map { day ->
                val toInt = day.toInt()
                val time = viewModel.timeState.value
                // Days are compared against java.time's ISO numbering (Monday 1 to Sunday 7), so
                // the state's values must use the same scheme.
                val dayOfWeek = if (toInt in 1..7) toInt else throw IllegalArgumentException("Invalid dayOfWeek")
                val hour = if (time.h in 1..12) time.h else throw IllegalArgumentException("Invalid hour")
                val minute = if (time.m in 0..59) time.m else throw IllegalArgumentException("Invalid minute")
                val today = LocalDateTime.now()
                val todayDayOfWeek: Int = today.dayOfWeek.value
                // 12-hour wheel value to 24-hour clock
                val adjustedHour = when (time.amPm) {
                    AmPm.AM -> if (hour == 12) 0 else hour
                    AmPm.PM -> if (hour == 12) 12 else hour + 12
                }
                // days until the next occurrence of this weekday
                val daysUntilAlarm = when {
                    // Example: today Wednesday (3) and alarm Monday (1) gives 1 - 3 + 7 = 5 days
                    // ahead. The same weekday gives 0, or 7 if the time has already passed today.
                    dayOfWeek > todayDayOfWeek -> dayOfWeek - todayDayOfWeek
                    dayOfWeek < todayDayOfWeek -> dayOfWeek - todayDayOfWeek + 7
                    // Example: on Friday (5) at 20:30, an alarm for Friday 8 PM (20:00) gives 7,
                    // which is next week's Friday.
                    today.hour > adjustedHour ||
                        (today.hour == adjustedHour && today.minute >= minute) -> 7
                    else -> 0
                }
                // Year, month and day of month come from the shifted date, so month and year ends
                // roll over correctly.
                val alarmDate = today.plusDays(daysUntilAlarm.toLong())
                AlarmTime(
                    year = alarmDate.year,
                    month = alarmDate.monthValue,
                    dayOfWeek = dayOfWeek,
                    day = alarmDate.dayOfMonth,
                    hour = adjustedHour,
                    minute = minute
                )
            }.sortedWith(AlarmDayComparator())

            // Every AlarmTime here shares one character, and the alarm is stored as not triggering
            // once.
            AlarmData(
                alarmCharacterId = state.characterId,
                alarmCharacterName = state.characterName,
                alarmTimes = alarmTimes,
                triggeredOnce = false
            )
        } else {
            val time = viewModel.timeState.value
            val hours = if (time.h in 1..12) time.h else throw IllegalArgumentException("Invalid hour")
            val minute = if (time.m in 0..59) time.m else throw IllegalArgumentException("Invalid minute")
            val currentTime = LocalDateTime.now()
            // 12-hour wheel value to 24-hour clock
            val adjustedHour = when (time.amPm) {
                AmPm.AM -> if (hours == 12) 0 else hours
                AmPm.PM -> if (hours == 12) 12 else hours + 12
            }
            // a time already passed today moves to tomorrow
            val alarmDateTime = if (
                currentTime.hour > adjustedHour ||
                (currentTime.hour == adjustedHour && currentTime.minute >= minute)
            ) {
                // Example: at 22:15 an alarm for 9 PM (21:00) has passed and moves to the next
                // day; at exactly 21:00 the minute check moves it as well.
                currentTime.plusDays(1)
            } else {
                currentTime
            }
            // dayOfWeek is read from the chosen date itself, so it always matches the stored year,
            // month and day.
            AlarmData(
                alarmCharacterId = state.characterId,
                alarmCharacterName = state.characterName,
                alarmTimes = listOf(
                    AlarmTime(
                        year = alarmDateTime.year,
                        month = alarmDateTime.monthValue,
                        dayOfWeek = alarmDateTime.dayOfWeek.value,
                        day = alarmDateTime.dayOfMonth,
                        hour = adjustedHour,
                        minute = minute
                    )
                ),
                triggeredOnce = true
            )
        }
        // RefreshAlarm is queued only after updateAlarm returns, and AlarmSaved is posted last.
        viewModel.alarmRepository.updateAlarm(alarmData)
        TrackingManager.dispatchEvent(
            ClickAlarmComplete(
                characterId = state.characterId,
                characterName = state.characterName
            ),
            null
        )
        // Runs as a new intent on the view model's container, not inside this collector.
        viewModel.intent {
            RefreshAlarm(viewModel)(this)
        }
        collector.postSideEffect(AlarmSaved(characterId = state.characterId))
    }
}
