/*
 * Switches to the character given by name: it launches a style load and records name as
 * characterId, first resetting physicsStyle when one is set.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateScope
import kotlinx.coroutines.delay

class SetNameLambda(private val viewModel: AlarmTtsViewModel, private val name: String) {
    suspend operator fun invoke(scope: StateScope) {
        if ((scope.state as AlarmPreviewScreenState).physicsStyle == null) {
            viewModel.launchTask(true, CharacterStyleLoadContinuation(viewModel, name))
            viewModel.characterId = name
        } else {
            // Clear the current style first, then load the new one after a short pause.
            scope.reduce(ConfigSwitchFunction(3))
            // When a style was set, the load starts 100 ms after the reset reducer has run.
            delay(100L)
            viewModel.launchTask(true, CharacterStyleLoadContinuation(viewModel, name))
            viewModel.characterId = name
        }
    }
}
