package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import purchase2.PurchaseComplete

/**
 * 상태의 TTS 상품을 구매합니다.
 * 상품이나 ID 가 없거나 숫자가 아니면 아무것도 하지 않고,
 * 성공하면 `PurchaseComplete` 를 내보냅니다.
 */
internal suspend fun AlarmTtsViewModel.scheduleAlarm(collector: StateCollector<AlarmPreviewScreenState>) {
    // A missing product, missing ID or non-numeric ID such as "12a" returns before any purchase
    // call.
    val ttsId = collector.state.purchaseData?.id?.toIntOrNull() ?: return
    val result = alarms.purchaseTtsProduct(ttsId)
    if (result.isSuccess()) {
        // `purchaseData` is read again after the call; if it was cleared meanwhile, no signal is
        // emitted.
        collector.state.purchaseData?.let { purchaseData ->
            val signal = PurchaseComplete(purchaseData)
            collector.emit(signal)
        }
    }
    if (result is ServiceResult.Failure) {
        // 실패 시에는 별도 처리를 하지 않습니다.
    }
}
