/*
 * Loads the profile's user info. It sends Loading, then on success sets the content to Idle and
 * stores the user's TTS auto-play setting as the state. A Failure is passed to setError.
 */
package app.home2

import app.events.Idle
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

class LoadUserJob(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        viewModel.sendEvent(Loading)
        val result = viewModel.meUseCase.getUserInfo()

        if (result.isSuccess()) {
            val user = (result as ServiceResult.Success).data
            viewModel.setContent(Idle)
            // A null setting is stored as false.
            viewModel.mutableState.update { user.ttsAutoPlaySetting ?: false }
        }

        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
