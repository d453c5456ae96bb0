/*
 * Loads the user and records in state whether the user dialog should show, which is whenever the
 * user has a notice.
 */
package app.gacha2

import app.events.LoadingContent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class UserLoadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.userUseCase.getUser()
        if (result.isSuccess()) {
            val data = result.data as User
            // Unlike the other load jobs, success here does not call setIdle, so this job leaves
            // the loading content set above in place.
            viewModel.state3.update { state ->
                state.copy(
                    showUserDialog = data.notice != null
                )
            }
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
