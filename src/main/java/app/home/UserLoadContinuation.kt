/*
 * Fetches the current user and copies isPremium() into isMembershipUser, the flag that
 * checkPremium reads.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User

/**
 * 내 사용자 정보를 조회하고, 성공하면 상태에 반영합니다.
 */
internal suspend fun AlarmTtsViewModel.loadUser(collector: StateCollector<AlarmPreviewScreenState>) {
    val result = me.getUserInfo()
    // On failure the flag keeps its old value, and checkPremium treats a still-null flag like a
    // non-member.
    if (result.isSuccess()) {
        val user = (result as ServiceResult.Success).data as User
        collector.update {
            copy(isMembershipUser = user.isPremium())
        }
    }
}
