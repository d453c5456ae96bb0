/*
 * Fetches store properties and, only on success, copies the membership info title and body into
 * the view model's state; a failure leaves the state unchanged, and nothing is returned.
 */
package elralin

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.policy.model.Properties
import kotlinx.coroutines.flow.update

suspend fun PropertiesLoader(viewModel: StoreViewModel) {
    val result = viewModel.propertiesUseCase.getProperties()
    if (result.isSuccess()) {
        val props = (result as ServiceResult.Success<Properties>).data
        viewModel.stateFlow.update {
            it.copy(
                membershipInfoTitle = props.storeMembershipInfoTitle,
                membershipInfoDescription = props.storeMembershipInfoBody,
            )
        }
    }
}
