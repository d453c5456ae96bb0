/*
 * Reduces the screen state with a ValueUpdate built from the constructor's type and the fixed
 * value 2.
 */
package alarm.tts2

import alarm.AlarmScreenState as AlarmPreviewScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect
import update.ValueUpdate

class LoadScreenData(val type: Int) {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmPreviewScreenState, AlarmTtsSideEffect>) {
        collector.reduce(ValueUpdate(type, 2))
    }
}
