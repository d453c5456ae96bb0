package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.alarm.ui2.alarmControls
import com.prinovio.loki.feature.core.preference.AlarmTime
import controls.AlarmActions

/**
 * The restart block of a composable that takes a flag and three values: the scope runs it with a
 * composer when it recomposes. [kind] names the composable: 15 is
 * app.alarm.ui2.alarmControls(use24HourClock, alarmTime, actions, modifier).
 */
class RecomposeLambdaGroup(
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            15 -> alarmControls(flag, first as AlarmTime?, second as AlarmActions, third as Modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> throw IllegalArgumentException("no composable of kind $kind")
        }
    }
}
