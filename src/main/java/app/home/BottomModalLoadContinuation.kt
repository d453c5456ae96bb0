/*
 * Fetches the alarm membership consent offer for the view model's character and stores it as
 * memberShipModal in the preview state.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * 캐릭터의 하단 모달을 조회하고, 성공하면 상태에 반영합니다.
 * 캐릭터 ID 가 숫자가 아니면 0 으로 조회합니다.
 */
internal suspend fun AlarmTtsViewModel.loadBottomModal(collector: StateCollector<AlarmPreviewScreenState>) {
    val characterIdInt = characterId.toIntOrNull() ?: 0
    val result = bottomModals.getAlarmMembershipConsentOffer(characterIdInt)
    if (result.isSuccess()) {
        // The casts depend on isSuccess() meaning the result is a Success whose data is a
        // BottomModal.
        val bottomModal = (result as ServiceResult.Success).data as BottomModal
        collector.update {
            copy(memberShipModal = bottomModal)
        }
    }
}
