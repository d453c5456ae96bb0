/*
 * Runs one of three actions for the alarm TTS screen, chosen by the integer kind passed at
 * construction. Kind 0 brings the stored TTS selection in line with the view model's selected
 * alarm. Kind 1 launches two intents, and any other value launches the dismiss intent.
 */
package app.home

import alarm.tts2.isAlarmCacheEmpty
import com.prinovio.loki.feature.core.preference.AlarmPreference

internal class AlarmTtsActionLambda(
    private val viewModel: AlarmTtsViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = viewModel
                // The cast throws ClassCastException if queueKey is not an AlarmPreference; an
                // empty alarm cache clears the stored selection before the check intent starts.
                val alarmCacheEmpty = (vm.componentFactory.queueKey as AlarmPreference).isAlarmCacheEmpty()
                if (alarmCacheEmpty) vm.ttsPreference.clearSelectedTts()
                vm.launchTask(true, AlarmCacheCheckCollector(vm))

                // The stored selection is rewritten only when it differs; with selectedAlarm null,
                // it is cleared and nothing is saved.
                if (vm.ttsPreference.selectedTts != vm.selectedAlarm) {
                    vm.ttsPreference.clearSelectedTts()
                    vm.selectedAlarm?.data?.let { vm.ttsPreference.saveSelectedTts(it) }
                }
            }
            1 -> {
                viewModel.launchTask(true, RefreshEmitCollector())
                viewModel.launchTask(true, EmitFirstSignalContinuation())
            }
            else -> {
                viewModel.launchTask(true, DismissActionContinuation())
            }
        }
    }
}
