/*
 * Passes a ServiceResult<String> on to one of the view model's Google methods. The call runs in
 * viewModelScope on Dispatchers.Default, so invoke returns without waiting for it.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.login2.LoginViewModel
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind 0 routes the result to continueWithGoogle, and any other kind routes it to signInWithGoogle.
 */
internal class ServiceResultHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (ServiceResult<String>) -> Unit {
    override fun invoke(result: ServiceResult<String>) {
        when (kind) {
            // The work belongs to viewModelScope, not the caller, so it is cancelled with the view
            // model.
            0 -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.continueWithGoogle(result)
            }

            else -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                viewModel.signInWithGoogle(result)
            }
        }
    }
}
