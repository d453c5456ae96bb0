package app.home2

import app.effects.ErrorSent
import app.errors.toUiEffect
import app.events.Done
import app.events.Start
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

class SetEnabledJob(
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        viewModel.sendUpdateEvent(Start)
        val result = viewModel.meUseCase.setEnabled(enabled)

        // Done and the local state change happen only after the call succeeds, so a failure keeps
        // the old value.
        if (result.isSuccess()) {
            viewModel.sendUpdateEvent(Done)
            viewModel.enabledState.update { enabled }
        }

        if (result is ServiceResult.Failure) {
            val error = result.toUiEffect()
            // A failure that maps to no UI effect sends nothing.
            error?.let { viewModel.sendState(ErrorSent(it)) }
        }
    }
}
