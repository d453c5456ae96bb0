package app.membership.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseParams
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.membership2.MemberTypeUiModel
import app.membership2.MembershipViewModel
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The membership plans that [viewModel] holds, each with its name, price and period and a join
 * button that starts the plan's subscription in Play Billing; a member sees that the membership is
 * active. The membership changes only when the server has verified the purchase.
 */
@Composable
fun MembershipPlansScreen(viewModel: MembershipViewModel = hiltViewModel()) {
    val state by viewModel.combinedState.collectAsStateWithLifecycle()
    val baseState by viewModel.uiState.collectAsState()
    val uiState by viewModel.membershipUiState.collectAsStateWithLifecycle()
    val activity = LocalContext.current as? ComponentActivity
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text(text = stringResource(R.string.membership_join_description))
            if (state.memberStatus?.memberTypeUiModel == MemberTypeUiModel.Member) {
                Text(text = stringResource(R.string.membership_active))
            }
            if (baseState.fetchState is ServerErrorFetchState || baseState.actionState is ServerErrorAction) {
                Text(text = stringResource(R.string.purchase_failed))
            }
        }
        items(state.membershipPlans, key = { it.id }) { plan ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = plan.name)
                    Text(text = plan.displayPrice)
                    Text(text = stringResource(R.string.frequency_days, plan.period.toString()))
                }
                Button(
                    enabled = activity != null && !uiState.isLoading,
                    onClick = { activity?.let { joinPlan(viewModel, plan.id, it) } },
                ) {
                    Text(text = stringResource(R.string.membership_join))
                }
            }
        }
    }
}

/**
 * Starts the subscription of the server's plan [planId]: its product is looked up in Play Billing
 * and the billing manager makes the order and opens the store screen. A lookup or launch failure
 * is shown as the view model's failure; the ui state is reset once the flow has answered.
 */
internal fun joinPlan(viewModel: MembershipViewModel, planId: String, activity: Activity) {
    val subscription = viewModel.membership.value?.subscriptions?.firstOrNull { it.id == planId } ?: return
    viewModel.mutableUiState.update { it.copy(isLoading = true) }
    viewModel.viewModelScope.launch {
        val details = viewModel.billingService.querySubscriptionDetails(subscription.storeSubscriptionKey)
        val product = (details as? ServiceResult.Success)?.data
            ?.firstOrNull { it.productId == subscription.storeSubscriptionKey }
        if (product == null) {
            viewModel.resetUiState()
            viewModel.setFailure(details as? ServiceResult.Failure ?: ServiceResult.Failure(ServiceError.NotFound))
            return@launch
        }
        val params = PurchaseParams(
            productDetails = product,
            itemId = subscription.id,
            itemName = subscription.name,
            price = subscription.price,
            discountRate = subscription.discountRate.toString(),
            discountedPrice = subscription.discountedPrice,
        )
        viewModel.billingService.launchPurchaseFlow(activity, params) { result ->
            viewModel.resetUiState()
            if (result is ServiceResult.Failure) viewModel.setFailure(result)
        }
    }
}
