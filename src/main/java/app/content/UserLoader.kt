/*
 * Fetches the user info and stores its id on the feed view model; a failed lookup leaves userId
 * unchanged.
 */
package app.content

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl

suspend fun PostFeedViewModel.loadUser(meUseCase: MeUseCaseImpl) {
    val result = meUseCase.getUserInfo()
    if (result is ServiceResult.Success) {
        userId = result.data.id
    }
}
