/*
 * Picks the next TTS preview to request after a played one and avoids repeating the same file when
 * there is another to choose.
 */
package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.TtsPreviewCollector
import alarm.tts.TtsStateHolder
import app.ui.navigation.NavigationEvent
import app.ui.navigation.PlayTts
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TtsSkipCoroutine(
    private val backStack: TtsStateHolder,
    private val selectedTtsToPlay: List<TtsProduct>,
    private val onFileSelected: NavigationEvent,
    private val channel: AlarmTtsViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the body of the coroutine it is launched as. */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Expects a PlayTts event; any other event type makes this cast throw ClassCastException.
        val skipProduct = (onFileSelected as PlayTts).ttsProduct

        val poseList = this.selectedTtsToPlay
        // With a single product, the same one repeats. With three products, the skipped file is
        // removed and one of the other two is chosen. If no other file name remains, random()
        // throws.
        val firstProduct = if (poseList.size == 1) {
            skipProduct
        } else {
            // Filter out the skipped product and pick another one at random
            val filtered = poseList.filter { it.fileName != skipProduct.fileName }
            filtered.random()
        }
        delay(1000L)
        channel.intent(true, TtsPreviewCollector(firstProduct, null))
    }
}
