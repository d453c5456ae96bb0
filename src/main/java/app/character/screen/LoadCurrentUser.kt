/*
 * Works as a suspend function object that loads the current user and, on success, stores it as a
 * Success in the view model's roomState; a failed load leaves roomState unchanged.
 */
package app.character.screen

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadCurrentUser(
    private val useCase: MeUseCaseImpl,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = useCase.getUserInfo()
        if (result.isSuccess) {
            val user = (result as ServiceResult.Success<*>).data as User
            // update replaces the whole value with a fresh Success wrapping the user, whatever was
            // stored before.
            viewModel.roomState.update { ServiceResult.Success(user) }
        }
    }
}
