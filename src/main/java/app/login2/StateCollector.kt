/*
 * Translates two flows into LoginViewModel state. StateCollector maps each session result to
 * isLoggedIn. StateCollector2 maps assets download WorkInfo to download events and a progress
 * value, writing through emitEvent or mutableState.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import app.login2.state.LoginEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateCollector(private val viewModel: LoginViewModel) : FlowCollector<ServiceResult<*>> {

    override suspend fun emit(value: ServiceResult<*>) {
        // value is the current session result
        viewModel.mutableState.update { state ->
            state.copy(isLoggedIn = value.isSuccess)
        }
    }
}

class StateCollector2(scope: CoroutineScope, private val viewModel: LoginViewModel) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        // no download work is treated like a finished download
        if (value == null) {
            viewModel.emitEvent(LoginEvent.DownloadSucceeded)
            return
        }

        val state = value.state
        // FAILED is checked before isFinished because a failed state also counts as finished and
        // would otherwise be reported as success.
        when {
            state == WorkInfo.State.FAILED -> {
                viewModel.emitEvent(LoginEvent.DownloadFailed)
            }
            state.isFinished -> {
                viewModel.emitEvent(LoginEvent.DownloadSucceeded)
            }
            else -> {
                // progress is only reported once the worker has published a value
                val p = value.progress.getFloat("Progress", -1f)
                // The default of -1 marks progress the worker has not published yet. For example,
                // a published 0.4 emits DownloadProgress and sets downloadProgress to 0.4.
                if (p >= 0f) {
                    // Avoids replacing the state with the same event on every progress tick, so
                    // that only downloadProgress changes.
                    if (viewModel.state.value.event != LoginEvent.DownloadProgress) {
                        viewModel.emitEvent(LoginEvent.DownloadProgress)
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.mutableState.update { it.copy(downloadProgress = p) }
                    }
                }
            }
        }
    }
}
