/*
 * Runs voiceNamePlaying when the voiceName flag is true, and otherwise passes the product's file
 * name to supportedLanguage.
 */
package app.product.ui

import com.prinovio.loki.domain.contents.model.TtsProduct

class TtsPlaybackAction(
    val voiceName: Boolean,
    val voiceNamePlaying: () -> Unit,
    val supportedLanguage: (String) -> Unit,
    val voiceNameSelected: TtsProduct
) : () -> Unit {
    override fun invoke() {
        if (voiceName) {
            voiceNamePlaying()
        } else {
            supportedLanguage(voiceNameSelected.fileName)
        }
    }
}
