/*
 * Runs setup in a fixed order: five tasks go through launchTask with true, loadCharacter is called
 * directly with the current characterId, and selectedAlarm is last set from ttsPreference without
 * a launched task.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class InitializeLambda(private val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.launchTask(true, UserLoadContinuation(viewModel)).u()
        viewModel.launchTask(true, AlarmSyncLambda(viewModel))
        viewModel.loadCharacter(viewModel.characterId)
        viewModel.launchTask(true, BottomModalLoadContinuation(viewModel))
        viewModel.launchTask(true, LoadCharacterNameLambda(viewModel))
        viewModel.launchTask(true, CharacterLanguageLambda(viewModel))
        viewModel.selectedAlarm = viewModel.ttsPreference.getSelectedTts()
    }
}
