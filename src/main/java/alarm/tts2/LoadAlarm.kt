package alarm.tts2

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect

/**
 * Loads the characters to pick from, when the sheet shows them (LoadCharactersFlow).
 */
class LoadAlarm(val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmScreenState, AlarmTtsSideEffect>) {
        collector.LoadCharactersFlow(viewModel)
    }
}
