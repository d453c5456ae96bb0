/*
 * Navigation event that carries a TtsProduct for the UI to play.
 */
package app.ui.navigation

import com.prinovio.loki.domain.contents.model.TtsProduct

data class PlayTts(val ttsProduct: TtsProduct) : NavigationEvent
