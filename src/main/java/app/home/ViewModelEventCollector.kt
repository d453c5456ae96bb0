/*
 * Handles alarm sheet events by launching work on AlarmTtsViewModel and TtsSelectionViewModel, and
 * by setting a Compose flag for sheet visibility. No branch waits for the coroutines it starts, so
 * any state set here can change before that work finishes.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.alarm.sheet.AlarmSheetEvent
import app.alarm.sheet.CancelClicked
import app.alarm.sheet.CharacterSelected
import app.alarm.sheet.OptionClicked
import app.alarm.sheet.SaveClicked
import app.alarm.sheet.ScreenEntered
import app.alarm.sheet.SheetDismissed
import app.alarm.sheet.TtsProductSelected
import alarm.tts2.SaveAlarm
import app.alarm.tts.TtsSelectionViewModel
import kotlinx.coroutines.launch

class ViewModelEventCollector(
    private val viewModel: AlarmTtsViewModel,
    private val ttsViewModel: TtsSelectionViewModel,
    private val sheetVisible: MutableState<Boolean>
) : suspend (AlarmSheetEvent) -> Unit {
    override suspend fun invoke(event: AlarmSheetEvent) {
        when (event) {
            is ScreenEntered -> {
                // On entry, the preview load, the first-alarm reset and StateEmitSevenContinuation
                // all start together, and the sheet is marked visible at once, before any of them
                // complete.
                viewModel.viewModelScope.launch(block = PreviewLoadTask(viewModel))
                viewModel.launchTask(true, FirstAlarmResetCoroutine(viewModel))
                viewModel.launchTask(true, StateEmitSevenContinuation())
                sheetVisible.value = true
            }
            SaveClicked -> {
                // Saving runs in the TTS selection view model's scope, apart from this screen's
                // intents.
                ttsViewModel.launchInScope(true, SaveAlarm(ttsViewModel))
            }
            is TtsProductSelected -> {
                viewModel.launchTask(true, TtsProductEmitContinuation(event.ttsProduct))
            }
            OptionClicked -> {
                viewModel.launchTask(true, OptionIntent())
            }
            CancelClicked -> {
                viewModel.launchTask(true, CancelIntent())
            }
            SheetDismissed -> {
                // Dismissing does not reset sheetVisible here; only the emitted state changes.
                viewModel.launchTask(true, StateEmitSevenContinuation())
            }
            is CharacterSelected -> {
                // The name is stored right after the load starts, so it can change before the
                // loaded character state arrives.
                viewModel.loadCharacter(event.characterId)
                viewModel.characterName = event.characterName
            }
        }
    }
}
