package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import purchase.PremiumPrompt

/**
 * 멤버십 사용자면 `PremiumPrompt` 를 내보내고, 아니면 상태를 갱신합니다.
 */
internal suspend fun StateCollector<AlarmPreviewScreenState>.checkPremium() {
    // A null membership counts as non-member; only `true` emits the prompt instead of updating.
    if (state.isMembershipUser != true) {
        val mapper = ConfigSwitchFunction(9)
        update(mapper)
    } else {
        emit(PremiumPrompt)
    }
}
