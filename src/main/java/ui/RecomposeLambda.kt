package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.alarm.ui2.alarmTimeDisplay
import com.prinovio.loki.feature.core.preference.AlarmTime
import androidx.compose.ui.Modifier

/**
 * The restart block of a composable that takes two values: the scope runs it with a composer when it
 * recomposes. [kind] names the composable: 25 is app.alarm.ui2.alarmTimeDisplay(modifier, alarmTime).
 */
class RecomposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            25 -> alarmTimeDisplay(first as Modifier, second as AlarmTime, composer, updateChangedFlags(changedFlags or 1))
            else -> throw IllegalArgumentException("no composable of kind $kind")
        }
    }
}
