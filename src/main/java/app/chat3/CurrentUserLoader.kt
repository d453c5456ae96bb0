/*
 * Fetches the current user and, on success, writes it to errorFlow; a failure leaves that flow
 * unchanged.
 */
package app.chat3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.updateAndGet

suspend fun ChatRoomViewModel.loadCurrentUser() {
    val result = meUseCase.getUserInfo()
    if (result.isSuccess()) {
        val currentUser = (result as ServiceResult.Success).data
        errorFlow.updateAndGet { currentUser }
    }
}
