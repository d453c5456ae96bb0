/*
 * Reads the user's info from the server and makes its character locale the selected one in
 * HomeViewModel's state, replacing any unsaved choice. Success sets the content state to Idle.
 * Failure sets a server error fetch state built from the result.
 */
package app.home2

import app.alert.toUiEffect
import app.events.Idle as ContentLoaded
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

/**
 * 사용자 정보를 로드하고 로케일을 업데이트하는 루틴.
 */
suspend fun loadUserRoutine(viewModel: HomeViewModel) {
    val result = viewModel.meUseCase.getUserInfo()
    if (result.isSuccess()) {
        val user = (result as ServiceResult.Success).data
        viewModel.state.update { currentState ->
            currentState.copy(selectedLocale = user.characterLocale)
        }
        viewModel.setContent(ContentLoaded)
    }
    if (result is ServiceResult.Failure) {
        viewModel.setContent(ServerErrorFetchState(result.toUiEffect()))
    }
}
