/*
 * Asks whether the user id may be changed, then hands scope.c either changeableStateReducer with
 * the answer or stateFailureReducer with the failure.
 */
package app.profile2

import Vf.g_2
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun meStateLoadCoroutine(viewModel: ProfileViewModel, scope: g_2<State>) {
    val result = viewModel.meUseCase.isUserIdChangeable()
    if (result.isSuccess()) {
        val state = (result as ServiceResult.Success).data
        scope.c(changeableStateReducer(state))
    }
    if (result is ServiceResult.Failure) {
        scope.c(stateFailureReducer(result))
    }
}
