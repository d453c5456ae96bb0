/*
 * Holds the store screen's state and turns UI intents into effects, fetch states and background
 * jobs. Jobs write screen data into the shared stateFlow, which screenState exposes to the UI.
 * Effects and fetch states go through setters inherited from ScreenViewModel. Construction starts
 * several coroutines whose completion order is not fixed.
 */
package elralin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import com.android.billingclient.api.ProductDetails
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.usecase.ElraLinUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import effect.DismissPurchaseEffect
import effect.PageClickedEffect
import effect.ProceedPurchase
import effect.SchemeClicked
import effect.UrlClicked
import app.events.LikeEvent
import app.events.Loading as LoadingFetchState
import events.RetryEvent
import app.elralin.ElraLinScreenState
import app.analytics.events2.AnalyticsEvent
import intent.ClickPurchaseIntent
import app.analytics.events2.FindProductDetailsEvent
import intent.LikeIntent
import app.analytics.events2.NormalGemClickedEvent
import intent.PageClickedIntent
import intent.RefreshIntent
import intent.RetryIntent
import app.analytics.events2.SchemeClickedEvent
import app.analytics.events2.TimeLimitedProductClickedEvent
import app.analytics.events2.UrlClickedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.StoreMapper
import app.viewmodel.ScreenViewModel

class StoreViewModel(
    savedStateHandle: SavedStateHandle,
    val billingService: BillingManager,
    val bannerUseCase: BannerUseCaseImpl,
    val elraLinUseCase: ElraLinUseCaseImpl,
    val propertiesUseCase: PropertiesUseCase,
    val meUseCase: MeUseCaseImpl,
    val mapper: StoreMapper,
) : ScreenViewModel() {
    // Arguments used in navigation
    val productId: String = savedStateHandle["productIdArg"] ?: ""
    /**
     * Both arguments default to an empty string when absent, and init treats that as no product to
     * open.
     */
    val storeKey: String = savedStateHandle["storeKeyArg"] ?: ""

    /**
     * Single mutable source of screen data; writers use update, so concurrent jobs each apply
     * their copy to the latest value.
     */
    val stateFlow: MutableStateFlow<ElraLinScreenState> = MutableStateFlow(ElraLinScreenState())
    /**
     * Read-only view for the UI; WhileSubscribed(5_000) keeps the upstream collection alive for
     * five seconds after the last subscriber leaves.
     */
    val screenState: StateFlow<ElraLinScreenState> = stateFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ElraLinScreenState(),
        )

    /**
     * Re-runs StoreInitializer in a new coroutine, the same work init starts, without cancelling
     * any earlier run.
     */
    fun loadProducts() {
        viewModelScope.launch {
            StoreInitializer(viewModel = this@StoreViewModel, scope = this)
        }
    }

    init {
        // Load the selected product only when both navigation arguments are present
        if (productId.isNotEmpty() && storeKey.isNotEmpty()) {
            // Runs concurrently with the three launches below, so this effect may be emitted
            // before the store data has loaded.
            viewModelScope.launch {
                // As a tap on that product would open it
                LoadGemProductJob(stateViewModel = this@StoreViewModel, event = TimeLimitedProductClickedEvent(productId, storeKey))
            }
        }

        // Separate launches let these three run independently, so one suspending does not delay
        // the others.
        viewModelScope.launch {
            StoreFlowCollector(viewModel = this@StoreViewModel, scope = this)
        }

        viewModelScope.launch {
            StoreInitializer(viewModel = this@StoreViewModel, scope = this)
        }

        viewModelScope.launch {
            PropertiesLoader(viewModel = this@StoreViewModel)
        }
    }

    /**
     * Maps each intent type to an effect, a fetch state or a launched job; no branch suspends, so
     * the call returns at once.
     */
    fun handleIntent(intent: AnalyticsEvent) {
        when (intent) {
            is RefreshIntent -> loadProducts()
            is FindProductDetailsEvent -> {
                // The flag is set before the loading check, so a repeated tap during loading still
                // sets it but starts no second job.
                stateFlow.update { curState ->
                    curState.copy(
                        purchaseInProgress = true,
                    )
                }

                val state = uiState.value
                // While the fetch state is Loading, further detail requests start nothing, which
                // keeps two purchase jobs from running at once.
                if (state.fetchState != LoadingFetchState) {
                    setContent(LoadingFetchState)
                    viewModelScope.launch {
                        StartPurchaseJob(stateViewModel = this@StoreViewModel, event = intent)
                    }
                }
            }

            ClickPurchaseIntent -> setSuccess(DismissPurchaseEffect)
            is NormalGemClickedEvent -> {
                // Normal gems carry all purchase data in the intent, so no lookup is needed,
                // unlike the time-limited path that fetches the product first.
                setSuccess(
                    ProceedPurchase(
                        targetId = intent.itemId,
                        productKey = intent.productKey,
                        itemName = intent.itemName,
                        currency = "USD",
                        price = intent.price,
                        disCountRate = intent.disCountRate,
                        discountPrice = intent.discountPrice,
                        isMembership = intent.isMembership,
                    )
                )
            }

            is TimeLimitedProductClickedEvent -> {
                // Time-limited products take their name and prices from the use case, so this
                // branch goes through LoadGemProductJob.
                viewModelScope.launch {
                    LoadGemProductJob(stateViewModel = this@StoreViewModel, event = intent)
                }
            }

            is PageClickedIntent -> setSuccess(PageClickedEffect(intent.page))
            is SchemeClickedEvent -> setSuccess(SchemeClicked(scheme = intent.scheme))
            is UrlClickedEvent -> setSuccess(UrlClicked(externalUrl = intent.externalUrl, promotionType = intent.promotionType))
            // Only swaps the fetch state to RetryEvent; this branch reloads no data.
            RetryIntent -> setContent(RetryEvent)
            LikeIntent -> setState(LikeEvent)
        }
    }

    companion object {

        /**
         * Clears both purchase flags together, undoing the purchaseInProgress set in handleIntent;
         * StartPurchaseJob calls this on failure.
         */
        fun resetState(stateViewModel: StoreViewModel) {
            stateViewModel.stateFlow.update { curState ->
                curState.copy(
                    purchaseInProgress = false,
                    enablePurchaseInProgressUi = false,
                )
            }
        }

        /**
         * Queries billing details for productKey and pairs them with targetId: targetId "42" and
         * key "gem_100" give Success(("42", details)) when a returned entry has productId
         * "gem_100". A successful query with no such entry becomes Failure(NotFound).
         */
        suspend fun findProduct(
            viewModel: StoreViewModel,
            targetId: String,
            productKey: String,
        ): ServiceResult<Pair<String, ProductDetails>> {
            val products = viewModel.billingService.queryProductDetails(productKey)
            if (products.isSuccess()) {
                // Find the product whose id matches the product key
                val product = products.data.firstOrNull { it.productId == productKey }

                return if (product != null) {
                    ServiceResult.Success(Pair(targetId, product))
                } else {
                    ServiceResult.Failure(ServiceError.NotFound)
                }
            } else {
                return products as ServiceResult.Failure
            }
        }
    }
}
