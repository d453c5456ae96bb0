/*
 * Saves the TTS auto-play setting. It sets ActionPending and calls the use case. On success it
 * sets Idle and stores enabled as the state. On Failure it turns the result into a UI effect and
 * sets it as ServerErrorAction.
 */
package app.home2

import app.events.ServerErrorAction as ErrorSent
import app.alert.toUiEffect
import app.events.Idle as Done
import app.events.ActionPending as Start
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

class SetEnabledJob(
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        viewModel.setState(Start)
        val result = viewModel.meUseCase.setTtsAutoPlayEnabled(enabled)

        if (result.isSuccess()) {
            viewModel.setState(Done)
            viewModel.mutableState.update { enabled }
        }

        if (result is ServiceResult.Failure) {
            val error = result.toUiEffect()
            // If toUiEffect gives null, this job sets no further state, so ActionPending stays.
            error?.let { viewModel.setState(ErrorSent(it)) }
        }
    }
}
