package app.home

import alarm.preview.AlarmPreviewScreenState
import alarm.tts2.TtsSelectionMapper
import app.container.StateCollector
import com.prinovio.loki.domain.contents.model.TtsProduct

/**
 * 주어진 TTS 상품을 담은 리듀서로 상태를 갱신합니다.
 */
internal suspend fun StateCollector<AlarmPreviewScreenState>.emitTtsProduct(product: TtsProduct) {
    // A new mapper is built per call, so only this product is applied.
    update(TtsSelectionMapper(product, 1))
}
