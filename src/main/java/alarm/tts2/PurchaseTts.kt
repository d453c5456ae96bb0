/*
 * Holds the TTS product to purchase as an EpisodesContinuation.
 */
package alarm.tts2

import com.prinovio.loki.domain.contents.model.TtsProduct

data class PurchaseTts(val ttsProduct: TtsProduct) : EpisodesContinuation
