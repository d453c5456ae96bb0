package alarm.tts2

import alarm.preview.TimeState
import app.alarm.AmPm
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import sideeffect.TtsSelected

// The actions of the alarm set-up sheet, under the names that its action handler calls
// (app.notification.NotificationActionHandler, kind 5).

/** Turns [day] (1 = Monday to 7 = Sunday) on or off among the alarm's weekdays. */
fun AlarmTtsViewModel.selectDayOfWeek(day: Int, checked: Boolean): Job = intent {
    reduce {
        state.copy(dayOfWeeks = if (checked) (state.dayOfWeeks + day).distinct().sorted() else state.dayOfWeeks - day)
    }
}

/** The time wheel moved: a null column keeps its value. */
fun AlarmTtsViewModel.updateTime(period: AmPm?, hour: Int?, minute: Int?) {
    timeState.update { TimeState(period ?: it.amPm, hour ?: it.h, minute ?: it.m) }
}

/** Makes [product] the alarm's voice. */
fun AlarmTtsViewModel.selectTts(product: TtsProduct): Job {
    ttsPreference.saveSelectedTts(listOf(product))
    syncTtsProducts()
    return intent { postSideEffect(TtsSelected) }
}

/** Asks to buy [product]: the purchase pop-up when the coins cover it, else the way to the store. */
fun AlarmTtsViewModel.purchaseTts(product: TtsProduct): Job = intent { PurchaseTtsFlow(product) }

/** Reads the character's clips and the coin balance again (after a purchase). */
fun AlarmTtsViewModel.refreshProducts(): Job {
    reloadTtsProducts()
    return intent { LoadProfile(this@refreshProducts)(this) }
}

/** Stores the alarm and sets it in AlarmManager (SaveAlarm). */
fun AlarmTtsViewModel.saveAlarm(): Job = intent { SaveAlarm(this@saveAlarm)(this) }

/** Cancels the stored alarm in AlarmManager and forgets it; the sheet's weekdays are cleared. */
fun AlarmTtsViewModel.deleteAlarm(): Job {
    alarmRepository.cancelAlarm()
    return intent { reduce { state.copy(dayOfWeeks = emptyList(), hour = null, minute = null) } }
}
