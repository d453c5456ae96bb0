/*
 * Applies StateTransform(19) to the screen state through the given Orbit syntax and does nothing
 * else.
 */
package alarm.tts2

import alarm.AlarmScreenState as AlarmPreviewScreenState
import org.orbitmvi.orbit.syntax.Syntax as SimpleSyntax
import sideeffect.AlarmTtsSideEffect
import transform.StateTransform

class InitData {
    suspend operator fun invoke(collector: SimpleSyntax<AlarmPreviewScreenState, AlarmTtsSideEffect>) {
        collector.reduce(StateTransform(19))
    }
}
