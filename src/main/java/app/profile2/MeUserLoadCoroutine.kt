/*
 * Loads the current user: userLoadingReducer goes to scope.c before the request, then userReducer
 * with the user or userFailureReducer with the failure.
 */
package app.profile2

import Vf.g_2
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun meUserLoadCoroutine(viewModel: ProfileViewModel, scope: g_2<State>) {
    scope.c(userLoadingReducer())
    val result = viewModel.meUseCase.getUserInfo()
    if (result.isSuccess()) {
        val user = (result as ServiceResult.Success).data
        scope.c(userReducer(user))
    }
    if (result is ServiceResult.Failure) {
        scope.c(userFailureReducer(result))
    }
}
