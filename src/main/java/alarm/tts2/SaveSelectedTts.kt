package alarm.tts2

import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.CoroutineScope

/** Stores [ttsProduct] as the alarm's voice (SelectTtsProduct runs it in its own coroutine). */
class SaveSelectedTts(val viewModel: AlarmTtsViewModel, val ttsProduct: TtsProduct) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.ttsPreference.saveSelectedTts(listOf(ttsProduct))
    }
}
