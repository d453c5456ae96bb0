package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the alarm greeting of [characterId] again, in the view model's scope; the screen plays
 * it when it arrives.
 */
internal class AlarmTtsFetchAction(
    private val viewModel: AlarmTtsViewModel,
    private val characterId: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.alarmTtsId = characterId
        viewModel.viewModelScope.launch {
            viewModel.fetchAlarmTts()
        }
    }
}
