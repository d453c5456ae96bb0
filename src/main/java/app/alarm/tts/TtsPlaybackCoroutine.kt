/*
 * Runs the opening TTS sequence as a fixed series of view-model intents, with pauses between them.
 */
package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.Live2DAssetLoader
import alarm.tts.ReadyWaiter
import alarm.tts.ResetTtsArrivedAction
import alarm.tts.SendCharacterNameAction
import alarm.tts.TtsPreviewCollector
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.feature.core.preference.AlarmData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TtsPlaybackCoroutine(
    private val channel: AlarmTtsViewModel,
    private val backStack: AlarmData,
    private val selectedTts: String,
    private val viewModel: List<TtsProduct>
) {
    suspend fun run(scope: CoroutineScope) {
        channel.intent(true, ResetTtsArrivedAction(channel, null))

        channel.intent(true, ReadyWaiter(backStack, null))

        delay(100L)

        // Wait until the asset load has finished
        val loadJob = channel.intent(true, Live2DAssetLoader(
            channel, this.selectedTts, null))
        // Joining the returned job holds the sequence until the Live2D asset load finishes, so the
        // preview below starts only after it, plus a further 500 ms pause.
        loadJob.join()

        delay(500L)

        // Picks one product at random; random() throws NoSuchElementException if the list is
        // empty.
        val firstTtsProduct = this.viewModel.random()
        channel.intent(true, TtsPreviewCollector(firstTtsProduct, null))

        channel.intent(true, SendCharacterNameAction(this.selectedTts, null))
    }
}
