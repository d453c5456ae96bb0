package alarm.tts2

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect

/**
 * Loads the user's coin balance into the sheet's state (LoadCoinsFlow).
 */
class LoadProfile(val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmScreenState, AlarmTtsSideEffect>) {
        collector.LoadCoinsFlow(viewModel)
    }
}
