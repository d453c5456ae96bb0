package app.alarm.sheet

import com.prinovio.loki.domain.contents.model.TtsProduct

/** What the alarm preview's sheet tells its view model (app.home.ViewModelEventCollector handles them). */
sealed interface AlarmSheetEvent

/** The sheet is shown. */
data object ScreenEntered : AlarmSheetEvent

/** Save the alarm. */
data object SaveClicked : AlarmSheetEvent

/** [ttsProduct] is picked in the sheet. */
data class TtsProductSelected(val ttsProduct: TtsProduct) : AlarmSheetEvent

/** The sheet's option. */
data object OptionClicked : AlarmSheetEvent

/** The sheet's cancel. */
data object CancelClicked : AlarmSheetEvent

/** The sheet is dismissed. */
data object SheetDismissed : AlarmSheetEvent

/** Another character is picked for the alarm. */
data class CharacterSelected(val characterId: String, val characterName: String) : AlarmSheetEvent
