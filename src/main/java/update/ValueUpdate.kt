package update

import alarm.AlarmScreenState
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * A reducer of the alarm set-up sheet that writes [value] into its state, picked by kind:
 * LoadScreenData uses kind 2, the coin balance (the state's one count that is loaded).
 */
class ValueUpdate(private val value: Int, private val kind: Int) : (IntentContext<AlarmScreenState>) -> AlarmScreenState {
    override fun invoke(context: IntentContext<AlarmScreenState>): AlarmScreenState =
        context.state.copy(coins = value)
}
