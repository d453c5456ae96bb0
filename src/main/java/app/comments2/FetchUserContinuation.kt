/*
 * Fetches the current user's info and stores it in the view model's user state, but only when the
 * call succeeds; a failed response leaves the previous value untouched.
 */
package app.comments2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.update

// Loads the current user and publishes it as a successful result.
internal suspend fun fetchUser(
    useCase: MeUseCaseImpl,
    viewModel: CommentsViewModel
) {
    val response = useCase.getUserInfo()
    if (response.isSuccess) {
        val user = (response as ServiceResult.Success<User>).data
        viewModel.user.update { ServiceResult.Success(user) }
    }
}
