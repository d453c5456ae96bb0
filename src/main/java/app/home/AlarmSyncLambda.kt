/*
 * Copies the stored alarm into screen state through an AlarmDataUpdater reducer, but only when the
 * alarm cache holds data; with an empty cache the state is left as is.
 */
package app.home

import alarm.tts.AlarmDataUpdater
import alarm.tts2.isAlarmCacheEmpty
import alarm.tts2.preference
import app.container.StateScope
import com.prinovio.loki.feature.core.preference.AlarmPreference

class AlarmSyncLambda(private val viewModel: AlarmTtsViewModel) {
    suspend operator fun invoke(scope: StateScope) {
        if (!(viewModel.prefsHolder.preference as AlarmPreference).isAlarmCacheEmpty()) {
            val alarm = (viewModel.prefsHolder.preference as AlarmPreference).getAlarm()
            scope.reduce(AlarmDataUpdater(alarm, 1))
        }
    }
}
