package elralin

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.events2.FindProductDetailsEvent
import app.billing.PurchaseParams
import app.elralin.FlashSale
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.ProductState
import app.events.ActionDone
import app.events.ServerErrorFetchState
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.ServiceResult
import effect.StartBillingFlow

/**
 * The gem store: the user's gems and the gem packs that [viewModel] holds, each with its gems, its
 * price and a button that starts its purchase through the view model. Once the view model has found
 * the pack in Play Billing, the billing flow opens; gems come only with the server's verified order.
 */
@Composable
fun GemStoreScreen(viewModel: StoreViewModel = hiltViewModel()) {
    val baseState by viewModel.uiState.collectAsState()
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val activity = LocalContext.current as? ComponentActivity
    // The view model answers a found pack with StartBillingFlow; the order is made and the store
    // screen opened by the billing manager, and a failure clears the purchase flags again.
    val action = (baseState.actionState as? ActionDone)?.event
    LaunchedEffect(action) {
        if (action is StartBillingFlow && activity != null) {
            val params = PurchaseParams(
                productDetails = action.productDetails,
                itemId = action.targetId,
                itemName = action.itemName,
                price = action.price,
                discountRate = action.disCountRate,
                discountedPrice = action.discountPrice,
            )
            viewModel.billingService.launchPurchaseFlow(activity, params) { result ->
                if (result is ServiceResult.Failure) StoreViewModel.resetState(viewModel)
            }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text(text = stringResource(R.string.gem_store_label))
            Text(text = stringResource(R.string.gem_count, screenState.gems.toString()))
            if (baseState.fetchState is ServerErrorFetchState) {
                Text(text = stringResource(R.string.purchase_failed))
            }
        }
        items(screenState.products, key = { it.itemId }) { product ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = product.itemName)
                    Text(text = stringResource(R.string.gem_option_amount, (product.paidGems + product.bonusGems).toString()))
                }
                Button(
                    enabled = !screenState.purchaseInProgress,
                    onClick = { viewModel.handleIntent(purchaseEvent(product)) },
                ) {
                    Text(text = product.displayPrice)
                }
            }
        }
    }
}

/** The view model's purchase intent for [product], with the pack's store key and prices. */
private fun purchaseEvent(product: ProductState): FindProductDetailsEvent = when (product) {
    is Normal -> FindProductDetailsEvent(product.itemId, product.productKey, product.itemName, product.originalPrice, product.disCountRate, product.discountPrice, product.isMembership)
    is FlashSale -> FindProductDetailsEvent(product.itemId, product.productKey, product.itemName, product.originalPrice, product.disCountRate, product.discountPrice, product.isMembership)
    is HolidaySale -> FindProductDetailsEvent(product.itemId, product.productKey, product.itemName, product.originalPrice, product.disCountRate, product.discountPrice, product.isMembership)
}
