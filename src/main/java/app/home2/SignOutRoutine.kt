/*
 * Deletes the account on the server and, on success, sends a leave-service event and resets
 * tracking. It then clears the user, session, persona-config-shown flag, app preference and user
 * state store, and closes all chat rooms. Unlike logout, it leaves the screen privacy settings
 * alone.
 */
package app.home2

import app.alert.toUiEffect
import app.analytics.event.LeaveServiceEvent
import app.analytics2.TrackingManager
import app.events.ActionDone
import app.events.ActionPending as ActionRequested
import app.events.ServerErrorAction
import app.state2.AccountResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

/**
 * 회원탈퇴를 수행하는 루틴.
 * 세션 및 로컬 데이터를 클리어합니다.
 */
suspend fun signOutRoutine(viewModel: AccountViewModel) {
    // While an action is pending, a repeated call returns before the sign-out request is sent
    // again.
    if (viewModel.state.value.actionState == ActionRequested) return
    viewModel.updateState(ActionRequested)

    val result = viewModel.signOutUseCase.signOut()
    if (result.isSuccess()) {
        TrackingManager.dispatchEvent(LeaveServiceEvent.LEAVE_SERVICE, null)
        TrackingManager.reset()
        viewModel.meUseCase.logout()
        viewModel.sessionUseCase.removeSession()
        viewModel.chatPersonaUseCase.personaService.clearPersonaConfigShownOnce()
        viewModel.appPreference.clear()
        viewModel.userStateStore.clear()
        viewModel.chatRoomUseCase.closeAll(true)
        viewModel.updateState(ActionDone(AccountResult.SIGNOUT_SUCCESS))
    }
    if (result is ServiceResult.Failure) {
        viewModel.updateState(ServerErrorAction(result.toUiEffect()))
    }
}
