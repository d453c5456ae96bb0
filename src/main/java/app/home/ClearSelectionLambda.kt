/*
 * Clears the prefs holder and the selected TTS, then posts ClearSelectedTts, so a handler of that
 * effect finds both stores already cleared.
 */
package app.home

import app.container.StateScope
import app.sideeffect.ClearSelectedTts

class ClearSelectionLambda(private val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(scope: StateScope) {
        viewModel.prefsHolder.clear()
        viewModel.ttsPreference.clearSelectedTts()
        scope.postSideEffect(ClearSelectedTts)
    }
}
