/*
 * Fetches the current user and, on success, updates membership from it and emits UserUpdated; on
 * failure it passes the failure to setError.
 */
package app.membership2

import app.events.UserUpdated
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User

suspend fun loadUser(viewModel: MembershipViewModel) {
    val result = viewModel.meUseCase.getUserInfo()
    if (result.isSuccess) {
        viewModel.updateMembership((result as ServiceResult.Success<User>).data)
        viewModel.setContent(UserUpdated)
    }
    if (result is ServiceResult.Failure) {
        viewModel.setError(result)
    }
}
