/*
 * Applies StateReducer(11) only while the first-alarm flag is set, then clears the flag so that
 * later runs return at once.
 */
package app.home

import app.intent.IntentScope

class FirstAlarmResetCoroutine(
    private val viewModel: AlarmTtsViewModel
) : suspend (IntentScope) -> Unit {

    override suspend fun invoke(scope: IntentScope) {
        val isFirstAlarm = viewModel.appPreference.isFirstAlarm()
        if (!isFirstAlarm) return

        scope.reduce(StateReducer(11))
        viewModel.appPreference.setFirstAlarm(false)
    }
}
