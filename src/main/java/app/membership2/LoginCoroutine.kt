/*
 * Suspends until fetchToken yields a purchase token, then submits it in a separate launch, so
 * login returns without waiting for the submission.
 */
package app.membership2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

suspend fun login(viewModel: MembershipViewModel) {
    // fetchToken resumes this continuation only on success, so a failed token query leaves login
    // suspended.
    suspendCoroutine<String> { continuation ->
        viewModel.viewModelScope.launch {
            fetchToken(viewModel = viewModel, continuation)
        }
    }.also {
        viewModel.viewModelScope.launch {
            submitCompletion(viewModel, it)
        }
    }
}
