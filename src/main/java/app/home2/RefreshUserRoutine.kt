/*
 * Fetches the user's info and, only on success, replaces selectedContent with it. A failure
 * changes no state.
 */
package app.home2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

/**
 * 백그라운드에서 사용자 정보를 갱신하는 루틴.
 */
suspend fun refreshUserRoutine(viewModel: AccountViewModel) {
    val result = viewModel.meUseCase.getUserInfo()
    if (result.isSuccess()) {
        val user = (result as ServiceResult.Success).data
        viewModel.selectedContent.update { user }
    }
}
