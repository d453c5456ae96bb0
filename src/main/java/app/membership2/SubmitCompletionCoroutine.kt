/*
 * Restores purchases with the given token. On success it reloads the user in a separate coroutine
 * and reports PurchaseSucceeded; on failure it calls setFailure.
 */
package app.membership2

import app.purchase.PurchaseSucceeded
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun submitCompletion(
    viewModel: MembershipViewModel,
    token: String
) {
    val result =
        viewModel.billingService.purchasesRepository.restorePurchases(token)
    if (result.isSuccess) {
        // The reload is launched rather than awaited, so PurchaseSucceeded is set before the
        // refreshed user arrives.
        viewModel.viewModelScope.launch {
            loadUser(viewModel = viewModel)
        }
        viewModel.setSuccess(PurchaseSucceeded)
    }
    if (result is ServiceResult.Failure) {
        viewModel.setFailure(result)
    }
}
