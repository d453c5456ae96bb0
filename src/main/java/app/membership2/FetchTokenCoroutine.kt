/*
 * Queries the purchase token and resumes the given continuation with it on success; on failure it
 * only reports the error, leaving the continuation unresumed.
 */
package app.membership2

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun fetchToken(
    viewModel: MembershipViewModel,
    continuation: Continuation<String>
) {
    val result = viewModel.billingService.queryPurchaseToken()
    if (result.isSuccess) {
        continuation.resume((result as ServiceResult.Success<String>).data)
    }
    if (result is ServiceResult.Failure) {
        viewModel.setError(result)
    }
}
