package app.live2d.actions

import com.prinovio.loki.domain.contents.model.TtsProduct
import sideeffect.AlarmTtsSideEffect

/**
 * One TtsProduct payload that counts as both a Live2D action and an alarm TTS side effect.
 */
data class ShowPurchasePopUp(
    val ttsProduct: TtsProduct,
) : Live2DAction, AlarmTtsSideEffect
