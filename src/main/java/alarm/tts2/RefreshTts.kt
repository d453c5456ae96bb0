package alarm.tts2

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect

/**
 * Picks the stored character again in edit mode, which reloads its TTS clips, or asks the user to
 * pick one when none is stored (SelectDefaultCharacterFlow).
 */
class RefreshTts(val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmScreenState, AlarmTtsSideEffect>) {
        collector.SelectDefaultCharacterFlow(viewModel)
    }
}
