package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.TtsStateHolder
import app.ui.navigation.NavigationEvent
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs when a greeting clip of the ring screen ends: launches TtsSkipCoroutine in [scope], which
 * plays another of the selected clips.
 */
internal class TtsSkipAction(
    private val scope: CoroutineScope,
    private val stateHolder: TtsStateHolder,
    private val selectedTts: List<TtsProduct>,
    private val event: NavigationEvent,
    private val viewModel: AlarmTtsViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = TtsSkipCoroutine(stateHolder, selectedTts, event, viewModel))
    }
}
