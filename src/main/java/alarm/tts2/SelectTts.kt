package alarm.tts2

import com.prinovio.loki.domain.contents.model.TtsProduct

/**
 * Carries the product picked for the alarm voice, before any purchase.
 */
data class SelectTts(val ttsProduct: TtsProduct) : EpisodesContinuation
