/*
 * Logs the user out on the server. Only on success does it turn screen privacy off, remove its
 * stored preference entry, send a logout event, reset tracking and clear the user, session, app
 * preference and user state store. It then reports LOGOUT_SUCCESS as the action state; a failure
 * is reported as a server error action.
 */
package app.home2

import app.alert.toUiEffect
import app.analytics.event.LogoutEvent
import app.analytics2.TrackingManager
import app.events.ActionDone
import app.events.ActionPending as ActionRequested
import app.events.ServerErrorAction
import app.state2.AccountResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * 로그아웃을 수행하는 루틴.
 * 세션 및 로컬 데이터를 클리어합니다.
 */
suspend fun logoutRoutine(viewModel: AccountViewModel) {
    // While an action is pending, a repeated call returns at once, so the server logout is not
    // requested twice.
    if (viewModel.state.value.actionState == ActionRequested) return
    viewModel.updateState(ActionRequested)
    val result = viewModel.logoutUseCase.logout()
    if (result.isSuccess()) {
        viewModel.settingUseCase.setScreenPrivacyEnabled(false)
        viewModel.settingUseCase.getPreferences().edit().remove("key-screen-privacy-password").apply()
        TrackingManager.dispatchEvent(LogoutEvent.LOGOUT, null)
        TrackingManager.reset()
        viewModel.meUseCase.logout()
        viewModel.sessionUseCase.removeSession()
        viewModel.appPreference.clear()
        viewModel.userStateStore.clear()
        viewModel.updateState(ActionDone(AccountResult.LOGOUT_SUCCESS))
    }
    if (result is ServiceResult.Failure) {
        viewModel.updateState(ServerErrorAction(result.toUiEffect()))
    }
}
