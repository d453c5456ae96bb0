package elralin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.ErrorEvent
import app.alert.ShowAlert
import app.analytics.events2.AnalyticsEvent
import app.analytics.events2.FindProductDetailsEvent
import app.analytics.events2.NormalGemClickedEvent
import app.analytics.events2.SchemeClickedEvent
import app.analytics.events2.TimeLimitedProductClickedEvent
import app.billing.PurchaseParams
import app.billing2.BillingManager
import app.elralin.ElraLinScreenState
import app.elralin.FlashSale
import app.elralin.HolidaySale
import app.elralin.Normal
import app.elralin.ProductState
import app.events.ActionDone
import app.events.DefaultState
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.navigation.NavResultHandler
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.feature.store.intent.ElraLinIntent
import effect.DismissPurchaseEffect
import effect.GemPurchased
import effect.ProceedPurchase
import effect.SchemeClicked
import effect.StartBillingFlow
import effect.UiEffect
import effect.UrlClicked
import intent.ClickPurchaseIntent
import onboarding.PendingOnboardTags
import popup.PopupContentState
import dialogs.LocalBaseStatePopup

/*
 * The parts of the gem store screen (ElraLinScreen) that it names in this package.
 */

/** What the gem store hands to its graph. */
sealed interface StoreNavResult {
    /** Leave the store. */
    data object Close : StoreNavResult

    /** Open the membership. */
    data object OpenMembership : StoreNavResult

    /** Open the app's own link [uri] (a banner's scheme). */
    data class OpenLink(val uri: Uri) : StoreNavResult
}

/**
 * The error of a failed action or load, shown as an alert over the store. A failed purchase lookup
 * (the store's one fetch error) whose failure has no effect of its own (a billing error) reads
 * "Purchase failed. Please try again.".
 */
internal val DefaultState.alert: ErrorEvent?
    @Composable get() = (actionState as? ServerErrorAction)?.errorState
        ?: (fetchState as? ServerErrorFetchState)?.let { it.errorState ?: ShowAlert(null, stringResource(R.string.store_error)) }

/**
 * The effect that the store's view model set last, shown as a popup (a purchase to confirm, a
 * billing flow to start, gems received, a link to follow); a closed purchase dialog shows none.
 */
internal val DefaultState.popup: UiEffect?
    get() = ((actionState as? ActionDone)?.event as? UiEffect)?.takeUnless { it == DismissPurchaseEffect }

/** The store's intents, as the view model answers them. */
internal fun StoreViewModel.onBaseIntent(intent: ElraLinIntent) {
    when (intent) {
        is AnalyticsEvent -> handleIntent(intent)
        ElraLinIntent.DismissAlert -> {
            setState(LikeEvent.Idle)
            if (uiState.value.fetchState is ServerErrorFetchState) setIdle()
        }
        ElraLinIntent.DismissPopup -> setState(LikeEvent.Idle)
        is ElraLinIntent.PurchaseFlowEnded -> {
            // The store's own screen opened: the purchase arrives through the billing updates.
            // Any failure clears the purchase flags and is shown as the view model's failure.
            val result = intent.result
            if (result is ServiceResult.Failure) {
                StoreViewModel.resetState(this)
                setFailure(result)
            } else {
                setState(LikeEvent.Idle)
            }
        }
    }
}

/**
 * Starts the purchase of [tags] in Play Billing ([BillingManager.launchPurchaseFlow]); its answer
 * goes to [onIntent] as [ElraLinIntent.PurchaseFlowEnded].
 */
internal fun BillingManager.applyOnboardTags(activity: Activity, tags: PendingOnboardTags, onIntent: (ElraLinIntent) -> Unit) {
    launchPurchaseFlow(activity, tags) { result -> onIntent(ElraLinIntent.PurchaseFlowEnded(result)) }
}

/** The store's title bar: back, the title and the user's gems. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElraLinTopBar(screenState: ElraLinScreenState, onIntent: (ElraLinIntent) -> Unit, navHandler: NavResultHandler) {
    TopAppBar(
        title = { Text(stringResource(R.string.gem_store_label), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = { navHandler(StoreNavResult.Close) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        },
        actions = {
            Text(
                text = stringResource(R.string.gem_count, screenState.gems.toString()),
                color = Color.White,
                modifier = Modifier.padding(end = 16.dp),
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black),
    )
}

/**
 * The store's content: the starter pack and the banners (a tap follows the banner's link), the
 * membership's offer, and the gem products with their gems and prices (a tap starts a purchase).
 */
@Composable
fun ElraLinBody(scrollState: ScrollState, screenState: ElraLinScreenState, onIntent: (ElraLinIntent) -> Unit, innerPadding: PaddingValues) {
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        screenState.starterPackBanner?.let { starterPack ->
            Panel(onClick = { onIntent(SchemeClickedEvent(starterPack.scheme)) }) {
                Text(starterPack.subTitleText, color = Color.White)
            }
        }
        screenState.banners.forEach { banner ->
            Panel(onClick = { onIntent(SchemeClickedEvent(banner.scheme)) }) {
                Text((banner as? app.elralin.DefaultBannerState)?.title ?: banner.id, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
            }
        }
        if (!screenState.hasMembership && screenState.membershipInfoTitle.isNotEmpty()) {
            Panel(onClick = { onIntent(SchemeClickedEvent(MEMBERSHIP_SCHEME)) }) {
                Text(screenState.membershipInfoTitle, color = Color.White, fontWeight = FontWeight.SemiBold)
                Text(screenState.membershipInfoDescription, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
        screenState.products.forEach { product ->
            Panel(onClick = { if (!screenState.purchaseInProgress) onIntent(product.purchaseTap()) }) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(product.itemName, color = Color.White)
                        Text(
                            stringResource(R.string.gem_option_amount, (product.paidGems + product.bonusGems).toString()),
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 12.sp,
                        )
                    }
                    Text(product.displayPrice, color = Color.White, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** The membership's own link, which the store's graph opens as the membership route. */
private const val MEMBERSHIP_SCHEME = "sg-loki://membership"

/**
 * A tap on [this] product: a normal pack carries what its purchase needs; a sale is read from the
 * server first.
 */
private fun ProductState.purchaseTap(): AnalyticsEvent = when (this) {
    is Normal -> NormalGemClickedEvent(itemId, productKey, itemName, currency, originalPrice, disCountRate, discountPrice, isMembership)
    is FlashSale -> TimeLimitedProductClickedEvent(itemId, productKey)
    is HolidaySale -> TimeLimitedProductClickedEvent(itemId, productKey)
}

@Composable
private fun Panel(onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        content()
    }
}

/**
 * The popup of the store's last effect: a purchase to confirm (its confirmation closes the dialog
 * and looks the product up in Play Billing), a found product whose purchase is handed to
 * [onPurchase], the gems a purchase brought, or a link to follow.
 */
@Composable
fun ElraLinPopupContent(
    popupContentState: PopupContentState,
    onIntent: (ElraLinIntent) -> Unit,
    navHandler: NavResultHandler,
    activity: ComponentActivity,
    screenState: ElraLinScreenState,
    onPurchase: (PendingOnboardTags) -> Unit,
) {
    val popup = LocalBaseStatePopup.current as? UiEffect ?: return
    when (popup) {
        is ProceedPurchase -> Column(
            modifier = Modifier
                .background(Color(0xFF2E2E2E), RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(popup.itemName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(popup.discountPrice.toString(), color = Color.White.copy(alpha = 0.7f))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = { onIntent(ClickPurchaseIntent) }) {
                    Text(stringResource(R.string.common_cancel), color = Color.White)
                }
                Button(onClick = {
                    popupContentState.answerOnce(popup) {
                        // The dialog closes before the product is looked up in Play Billing.
                        onIntent(ClickPurchaseIntent)
                        onIntent(
                            FindProductDetailsEvent(
                                popup.targetId, popup.productKey, popup.itemName, popup.price,
                                popup.disCountRate, popup.discountPrice, popup.isMembership,
                            )
                        )
                    }
                }) {
                    Text(stringResource(R.string.common_confirm))
                }
            }
        }
        // The found product's purchase goes to the screen, which starts it outside this popup.
        is StartBillingFlow -> LaunchedEffect(popup) {
            popupContentState.answerOnce(popup) {
                onPurchase(
                    PurchaseParams(
                        productDetails = popup.productDetails,
                        itemId = popup.targetId,
                        itemName = popup.itemName,
                        price = popup.price,
                        discountRate = popup.disCountRate,
                        discountedPrice = popup.discountPrice,
                    )
                )
            }
        }
        is GemPurchased -> Column(
            modifier = Modifier
                .background(Color(0xFF2E2E2E), RoundedCornerShape(16.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.gem_count, (popup.gems ?: 0).toString()), color = Color.White)
            TextButton(onClick = { onIntent(ElraLinIntent.DismissPopup) }) {
                Text(stringResource(R.string.ok), color = Color.White)
            }
        }
        is SchemeClicked -> LaunchedEffect(popup) {
            onIntent(ElraLinIntent.DismissPopup)
            if (popup.scheme == MEMBERSHIP_SCHEME) {
                navHandler(StoreNavResult.OpenMembership)
            } else {
                navHandler(StoreNavResult.OpenLink(Uri.parse(popup.scheme)))
            }
        }
        is UrlClicked -> LaunchedEffect(popup) {
            onIntent(ElraLinIntent.DismissPopup)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(popup.externalUrl)))
        }
        else -> LaunchedEffect(popup) { onIntent(ElraLinIntent.DismissPopup) }
    }
}
