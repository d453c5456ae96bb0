/*
 * Fetches the user's info and sets hasMembership to whether a membership is present, leaves the
 * state untouched on failure, and returns the result for the caller.
 */
package elralin

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.flow.update

suspend fun LoadUserJob(stateViewModel: StoreViewModel): ServiceResult<User> {
    val user = stateViewModel.meUseCase.getUserInfo()

    if (user.isSuccess()) {
        stateViewModel.stateFlow.update { curState ->
            curState.copy(
                hasMembership = user.data.membership != null,
            )
        }
    }

    return user
}
