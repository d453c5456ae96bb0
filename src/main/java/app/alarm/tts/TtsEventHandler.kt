/*
 * Handles navigation events from the alarm view model. Scheme events go to the navigation
 * callback, and TTS play events start a bundled greeting clip together with a matching Live2D
 * motion. The player is reset before the lock check, so this reset happens even when nothing new
 * plays. A greeting plays only when the screen is locked, the preset store is non-empty, a preset
 * contains the product's file name and that preset has a clip for the language. The clip is given
 * a TtsSkipAction built from the event as its completion callback.
 */
package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.TtsStateHolder
import android.content.Context
import androidx.compose.runtime.State
import app.alarm.AlarmTtsPresetStore
import app.alarm.Locale
import app.download.AudioPlayer
import app.ui.navigation.NavigateToScheme
import app.ui.navigation.NavigationEvent
import app.ui.navigation.PlayTts
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.core.model.CharacterLocale
import kotlinx.coroutines.CoroutineScope
import dalvovik.DalvoVikScreenState

internal class TtsEventHandler(
    private val onFileSelected: (String) -> Unit,
    private val player: AudioPlayer,
    private val viewModel: String,
    private val context: Context,
    private val activeADA: State<DalvoVikScreenState>,
    private val onCompleted: CoroutineScope,
    private val gachaPlayer: TtsStateHolder,
    private val selectedTts: List<TtsProduct>,
    private val removed: AlarmTtsViewModel
) : suspend (NavigationEvent) -> Unit {
    override suspend fun invoke(event: NavigationEvent) {

        // Navigate to a scheme or play the greeting for the selected TTS
        when (event) {
            is NavigateToScheme -> {
                this.onFileSelected.invoke(event.scheme)
            }
            is PlayTts -> {
                this.player.reset()

                if (this.activeADA.value.isLocked) {

                    val presets = AlarmTtsPresetStore.presets
                    if (presets.isNotEmpty()) {

                        // Returns early when no preset lists this file name, so nothing plays.
                        val forwardInfo = presets.firstOrNull { it.containsPreset(event.ttsProduct.fileName) } ?: return

                        val fileName = event.ttsProduct.fileName

                        //language
                        val locale = CharacterLocale.English
                        val interestState = this.viewModel

                        // The language string picks the preset locale: English maps to EN,
                        // Japanese to JA, and any other value, such as French, falls back to EN.
                        val lang = when (interestState) {
                            "English" -> Locale.EN
                            "Japanese" -> Locale.JA
                            else -> Locale.EN
                        }

                        val greetingForFile = forwardInfo.findPreset(fileName, lang)

                        if (greetingForFile != null) {
                            val callback = TtsSkipAction(this.onCompleted, this.gachaPlayer, this.selectedTts, event, this.removed)
                            this.player.playRawResource(this.context, greetingForFile.fileResId, callback)
                            JniBridgeJava.nativeStartActionMotion(this.activeADA.value.live2dPath, event.ttsProduct.emotion)
                        }

                        return
                    }
                }
            }
        }
    }
}
