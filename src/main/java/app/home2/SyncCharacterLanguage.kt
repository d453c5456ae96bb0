package app.home2

import app.events.ActionDone
import app.events.ActionPending as ActionRequested
import app.state2.LanguageSaved
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.core.model.CharacterLocale

/**
 * 서버 언어 설정과 로컬 알람 환경설정(AlarmPreference)을 동기화합니다.
 * 유저 정보 조회에 성공하면 선택된 언어를 로컬에 저장합니다.
 */
suspend fun syncCharacterLanguage(viewModel: HomeViewModel) {
    viewModel.setState(ActionRequested)
    // 현재 선택된 언어를 기반으로 유저 정보를 재조회
    val currentLocale = viewModel.state.value.selectedLocale
    val result = viewModel.meUseCase.updateUserInfo(null, null, null, null, null, currentLocale)

    if (result.isSuccess()) {
        // Reads currentLocale again after the request instead of reusing the earlier value; a null
        // locale stores the English code.
        val targetLocale = viewModel.state.value.selectedLocale?.code ?: CharacterLocale.English.code
        viewModel.alarmPreference.saveCharacterLanguage(targetLocale)
        // A failed request pushes nothing further, so ActionRequested stays the last pushed state.
        viewModel.setState(ActionDone(LanguageSaved))
    }
    // 실패 응답은 별도로 처리하지 않음
}
