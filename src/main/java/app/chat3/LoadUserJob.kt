/*
 * Fetches the current user once. On success it stores that user as a ServiceResult.Success in
 * chatStateViewModel.loadState; on failure, loadState keeps its previous value.
 */
package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadUserJob(
    private val meUseCase: MeUseCaseImpl,
    private val chatStateViewModel: ChatStateViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userResult = meUseCase.getUserInfo()
        if (userResult.isSuccess()) {
            // The success data is cast to User, so a success carrying any other type throws
            // ClassCastException.
            val user = (userResult as ServiceResult.Success<*>).data as User
            chatStateViewModel.loadState.update { ServiceResult.Success(user) }
        }
    }
}
