package app.login

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind 0 routes the result to appendThrowable, and any other kind routes it to invokeInternal.
 */
internal class ServiceResultHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (ServiceResult) -> Unit {
    override fun invoke(result: ServiceResult) {
        when (kind) {
            // Runs on Dispatchers.Default, and it is cancelled with viewModelScope.
            0 -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                appendThrowable(viewModel, result)
            }

            else -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                invokeInternal(result, viewModel)
            }
        }
    }
}
