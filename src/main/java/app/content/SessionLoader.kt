/*
 * Emits the current user when its fetch succeeds, then follows the session flow and emits each
 * session token into draftText.
 */
package app.content

import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.flow.collectLatest

/**
 * Load the requested data.
 */
internal suspend fun ChatRoomViewModel.loadSession(sessionUseCase: SessionUseCaseImpl) {
    // getUserInfo의 결과를 userState에 반영.
    val userResult = meUseCase.getUserInfo()
    if (userResult is ServiceResult.Success) {
        val user = userResult.data
        userState.emit(user)
    }
    // 세션 흐름을 구독해 draftMessage에 반영.
    sessionUseCase.observeSession().collectLatest {
        // A non-success result emits null, and collectLatest keeps this call suspended for as long
        // as the flow stays active.
        draftText.emit((it as? ServiceResult.Success)?.data?.token)
    }
}
