/*
 * Runs in-app and subscription purchases against the store's billing client and ties each store
 * purchase to a server order. launchPurchaseFlow queries product details, creates a server order,
 * saves an OrderRequest in shared preferences and opens the store's purchase screen. The store's
 * answer arrives in onPurchasesUpdated, where verifyPurchase looks the saved request up again and
 * hands the purchase to the PurchaseProcessor for the server checks. billingClient must be set
 * before any query or flow, since setting it also builds the processor. Results go out on a shared
 * flow, and a single-threaded IO dispatcher handles purchase updates one at a time.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.billing.OrderRequest
import app.billing.PurchaseParams
import app.flow.PurchasesRepositoryImpl
import app.purchase2.PurchaseFailure
import app.purchase2.PurchaseResult
import app.purchase2.PurchaseStarted
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import domain.billing.toBillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import services.CharactersServices
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class BillingManager(
    private val context: Context,
    internal val purchasesRepository: PurchasesRepositoryImpl,
    internal val membershipService: CharactersServices,
) : PurchasesUpdatedListener, CoroutineScope {

    companion object {
        /**
         * Preference keys of the two string sets, one for plain requests and one for waiting
         * requests; each entry is an OrderRequest encoded as JSON.
         */
        private const val ORDER_REQUEST_SET = "KEY.ORDER.REQUEST.SET"
        private const val WAITING_ORDER_REQUEST_SET = "KEY.WAITING.ORDER.REQUEST.SET"

        /**
         * Store response codes grouped as recoverable: connection loss, unavailable service or
         * billing, a general error, and owned or not owned items.
         */
        internal val recoverableCodes = setOf(
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        )

        // The manager's members in the static form that PurchaseSyncer calls them in.

        /** Verifies [purchase] against its stored order (verifyPurchase). */
        internal suspend fun processPurchase(manager: BillingManager, purchase: Purchase): PurchaseResult =
            manager.verifyPurchase(purchase)

        /** The request among [requests] for the store product [productId], or null. */
        internal fun findOrderRequestByProductId(manager: BillingManager, requests: Set<OrderRequest>, productId: String): OrderRequest? =
            with(manager) { requests.findOrderRequestByProductId(productId) }

        /**
         * Static forms of saving and removing; isWaitingRequest picks which preference set is
         * changed.
         */
        internal fun saveOrderRequest(manager: BillingManager, request: OrderRequest, isWaitingRequest: Boolean) =
            manager.saveOrderRequest(request, isWaitingRequest)

        internal fun removeOrderRequest(manager: BillingManager, request: OrderRequest, isWaitingRequest: Boolean) =
            manager.removeOrderRequest(request, isWaitingRequest)
    }

    /**
     * SupervisorJob keeps one failing launch, such as a purchase flow, from cancelling the scope
     * or the other coroutines on it. With no dispatcher given, plain launch calls run on
     * Dispatchers.Default.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * The manager is its own CoroutineScope, so bare launch calls in the class run on this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Must be assigned, through the billingClient setter, before verifyPurchase runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var purchaseProcessor: PurchaseProcessor

    private val purchaseState = MutableStateFlow(ServiceResult.Loading)
    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and a value emitted with no collector is dropped.
     */
    private val purchaseFlow = MutableSharedFlow<PurchaseResult>()
    private val _purchaseUpdates: SharedFlow<PurchaseResult> = purchaseFlow.asSharedFlow()

    /** The flow that purchase results are emitted to (PurchaseSyncer's name for it). */
    internal val purchaseResults: MutableSharedFlow<PurchaseResult>
        get() = purchaseFlow

    var helper: Any? = null
    /**
     * Counts reconnect attempts; a successful setup in billingClientStateListener resets it to
     * zero.
     */
    internal val pendingRequests = AtomicInteger(0)
    var billingClient: BillingClient? = null
        // A new client gets its own processor, so store purchases are verified and acknowledged with it.
        set(value) { field = value; if (value != null) purchaseProcessor = PurchaseProcessor(value) }
    /**
     * limitedParallelism(1) on IO runs one task at a time, so batches of purchase updates from
     * onPurchasesUpdated are handled one after another.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Guards launchPurchaseFlow so only one flow runs at a time; it is cleared when that flow's
     * coroutine completes.
     */
    private val flowInProgress = AtomicBoolean(false)

    /** Set while a purchase flow runs; the store screen clears it when the flow is left. */
    val purchaseJobInProgress: AtomicBoolean
        get() = flowInProgress

    internal val mutex = Mutex()

    /** The app's context, for the text of a billing failure on a screen whose view model has none. */
    internal val appContext: Context
        get() = context

    /**
     * Хранит множества OrderRequest (обычные и ожидающие)
     * для удаления/добавления OrderRequest.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(BillingManager::class.java.name, Context.MODE_PRIVATE)

    /**
     * Read-only view of purchaseFlow, so callers of this method can collect results but can't emit
     * them.
     */
    fun getPurchaseUpdates(): SharedFlow<PurchaseResult> = _purchaseUpdates

    /** The results of the store's purchase updates, as [getPurchaseUpdates] gives them. */
    @get:JvmName("getPurchaseUpdatesFlow")
    val purchaseUpdates: SharedFlow<PurchaseResult>
        get() = _purchaseUpdates

    /** The token of the user's active subscription purchase, as the store answers it. */
    suspend fun queryPurchaseToken(): ServiceResult<*> = queryActivePurchases()

    /**
     * Connection listener for reconnecting: a lost connection starts a [ReconnectJob], which tries
     * three times at most; a successful setup starts the count again.
     */
    internal val billingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {
        // Only an OK setup resets the reconnect count; any other setup result leaves it as it is.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                pendingRequests.set(0)
            }
        }

        // Each disconnect launches a new ReconnectJob on the manager's scope. this@BillingManager
        // is needed because plain this inside the anonymous listener is the listener itself.
        override fun onBillingServiceDisconnected() {
            launch { ReconnectJob(this@BillingManager).run() }
        }
    }

    /**
     * Chooses purchase parameters by product type. In-app products and subscriptions with no
     * activeSubs token get a plain flow. A subscription bought while activeSubs holds a token
     * becomes an update of that purchase, charged at full price. Any other product type throws
     * IllegalArgumentException with the type as its message.
     */
    internal fun buildBillingFlowParams(
        activeSubs: String?,
        productDetails: ProductDetails,
    ): BillingFlowParams {
        return when (productDetails.productType) {
            BillingClient.ProductType.INAPP -> buildFlowParams(productDetails)
            BillingClient.ProductType.SUBS -> {
                if (activeSubs == null) {
                    buildFlowParams(productDetails)
                } else {
                    // The first offer's token is used; requireNotNull throws
                    // IllegalArgumentException when the product has no offers.
                    val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    val params = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(requireNotNull(offerToken))
                            .build(),
                    )

                    // The old purchase token tells the store which existing subscription this
                    // purchase replaces.
                    val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(activeSubs)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                        .build()

                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(params)
                        .setSubscriptionUpdateParams(subscriptionUpdateParams)
                        .build()
                }
            }
            else -> throw IllegalArgumentException(productDetails.productType)
        }
    }

    /**
     * Matches on productKey only; when more than one request has the key, the first in the set's
     * iteration order wins.
     */
    internal fun Set<OrderRequest>.findOrderRequestByProductId(productId: String): OrderRequest? {
        return firstOrNull { it.productKey == productId }
    }

    /**
     * Store callback. Only an OK result is handled, so cancelled or failed updates emit nothing.
     * For each purchase, verifyPurchase first emits PurchaseStarted and then its result is
     * emitted, all on the single-thread dispatcher.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        launch(dispatcher) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.forEach { purchase -> purchaseFlow.emit(verifyPurchase(purchase)) }
            }
        }
    }

    /**
     * Finds the saved plain request whose productKey is among the purchase's products. With none,
     * it returns an OrderRequestLost failure without calling the server. Otherwise the processor
     * checks the purchase under that request's orderId.
     */
    private suspend fun verifyPurchase(purchase: Purchase): PurchaseResult {
        /**
         * Toggle the purchase update flow.
         */
        purchaseFlow.emit(PurchaseStarted)

        /**
         * Нужно для проверки соответствия покупки со стора
         * и локальной операции покупки.
         */
        val externalKey = loadOrderRequests(false)
            .firstOrNull { purchase.products.contains(it.productKey) }?.orderId
            ?: return PurchaseFailure(
                purchase = purchase,
                error = ServiceError.BillingError.OrderRequestLost
            )

        // getOrder first has the server verify the store token for the order and returns that
        // failure unchanged; only when verification doesn't fail is the order fetched.
        // verifyPurchase fetches the order without that check, and a pending purchase tells the
        // server the order is waiting.
        return purchaseProcessor.handlePurchase(
            purchase = purchase,
            orderId = externalKey,
            getOrder = { purchaseToken, orderId ->
                // The server checks the store's token for the order; only then is the order read.
                val verified = purchasesRepository.verifyOrder(orderId, purchaseToken)
                if (verified is ServiceResult.Failure) verified else purchasesRepository.getOrder(orderId)
            },
            verifyPurchase = purchasesRepository::getOrder,
            onPendingPurchase = { orderId -> purchasesRepository.notifyOrderWaiting(orderId) },
        )
    }

    /**
     * Reads the stored set, copies it into a mutable set and writes it back with the JSON form
     * added. The copy matters because the set returned by getStringSet must not be changed in
     * place. apply writes asynchronously, and saving an equal request twice keeps one entry.
     */
    internal fun saveOrderRequest(request: OrderRequest, isWaitingRequest: Boolean) {
        val setKey = if (isWaitingRequest) WAITING_ORDER_REQUEST_SET else ORDER_REQUEST_SET

        val editor = sharedPreferences.edit()
        val mutableSet = sharedPreferences.getStringSet(setKey, emptySet())
            .orEmpty()
            .toMutableSet()
            .apply { add(Json.encodeToString(OrderRequest.serializer(), request)) }

        editor.putStringSet(setKey, mutableSet).apply()
    }

    /**
     * Removes by exact JSON string, so a request that serializes differently from the saved one is
     * not found and the set stays as it is. apply is still called on the unchanged editor.
     */
    internal fun removeOrderRequest(request: OrderRequest, isWaitingRequest: Boolean) {
        val setKey = if (isWaitingRequest) WAITING_ORDER_REQUEST_SET else ORDER_REQUEST_SET

        val editor = sharedPreferences.edit()
        val mutableSet = sharedPreferences.getStringSet(setKey, emptySet())
            .orEmpty()
            .toMutableSet()

        // The set is written back only when an entry was actually removed.
        if (mutableSet.remove(Json.encodeToString(OrderRequest.serializer(), request))) {
            editor.putStringSet(setKey, mutableSet)
        }
        editor.apply()
    }

    /**
     * Builds a single-product flow. Subscriptions need an offer token, taken from the first offer,
     * and requireNotNull throws when there is none; in-app products go without one.
     */
    private fun buildFlowParams(productDetails: ProductDetails): BillingFlowParams {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            productDetailsParams.setOfferToken(requireNotNull(offerToken))
        }

        productDetailsParams.setProductDetails(productDetails)
        val params = listOf(productDetailsParams.build())

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(params)
            .build()
    }

    /**
     * Returns Success only for an OK response. Any other code becomes a Failure built from the
     * BillingResult, and a null client becomes Disconnected without opening anything.
     */
    internal fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams,
    ): ServiceResult<BillingResult> {
        return billingClient?.launchBillingFlow(activity, params)
            ?.run {
                when (this.responseCode) {
                    BillingClient.BillingResponseCode.OK -> ServiceResult.Success(this)
                    else -> ServiceResult.Failure(toBillingResult())
                }
            } ?: ServiceResult.Failure(ServiceError.BillingError.Disconnected)
    }

    /**
     * Decodes each stored JSON string; a string that fails to decode makes Json.decodeFromString
     * throw, and a missing key gives an empty set.
     */
    internal fun loadOrderRequests(isWaitingRequests: Boolean): Set<OrderRequest> {
        val setKey = if (isWaitingRequests) WAITING_ORDER_REQUEST_SET else ORDER_REQUEST_SET
        return sharedPreferences.getStringSet(setKey, emptySet())?.map {
            Json.decodeFromString(OrderRequest.serializer(), it)
        }?.toSet() ?: emptySet()
    }

    /**
     * Asks the store for subscription purchases, keeps the acknowledged ones and sorts them by
     * purchaseSortOrder, smallest first. It returns the first one's token as a String. A store
     * failure is passed through, and no acknowledged purchase gives EmptyPurchases.
     */
    private suspend fun queryActivePurchases(): ServiceResult<*> {
        val activeSubsResult = getActiveSubscription()
        if (activeSubsResult !is ServiceResult.Success) {
            return activeSubsResult
        }

        val activeSubs = activeSubsResult.data
            .filter { it.isAcknowledged }
            .sortedWith { p1, p2 ->
                p1.purchaseSortOrder().compareTo(p2.purchaseSortOrder())
            }

        // The return inside run leaves the whole function; with an empty list the safe call skips
        // the block and control reaches EmptyPurchases.
        activeSubs.firstOrNull()?.purchaseToken?.run {
            return ServiceResult.Success(this)
        }

        return ServiceResult.Failure(ServiceError.BillingError.EmptyPurchases)
    }

    fun launchPurchaseFlow(activity: Activity, params: PurchaseParams, callback: (ServiceResult<*>) -> Unit) {
        // compareAndSet lets only one caller start a flow; a second call made while one runs gets
        // BillingFlowInProgress at once. invokeOnCompletion clears the flag however the coroutine
        // ends: normally, by exception or by cancellation. The callback runs on the coroutine's
        // thread, which is not necessarily the main thread.
        if (flowInProgress.compareAndSet(false, true)) {
            // Запускаем использую каррутин флоу
            launch {
                val detailsResult = if (params.isSubscription) {
                    querySubscriptionDetails(params.productKey)
                } else {
                    queryProductDetails(params.productKey)
                }

                // Only the first product returned is used; an empty list counts as no product,
                // just like a failed query.
                val productDetails = (detailsResult as? ServiceResult.Success)?.data?.firstOrNull()
                if (productDetails == null) {
                    // A failed query passes its own Failure on, while a successful but empty
                    // answer becomes EmptyProductList.
                    callback.invoke(
                        detailsResult as? ServiceResult.Failure
                            ?: ServiceResult.Failure(ServiceError.BillingError.EmptyProductList)
                    )
                    return@launch
                }

                // For subscriptions, the token of the current acknowledged subscription, if there
                // is one, turns the flow into a replacement. Any failure leaves it null, and a
                // plain purchase is made.
                val activeSubs = if (params.isSubscription) {
                    (queryActivePurchases() as? ServiceResult.Success<*>)?.data as? String
                } else {
                    null
                }

                // One earlier request for the same product is dropped first, so verifyPurchase's
                // lookup by product finds the new order rather than an old one.
                loadOrderRequests(false).findOrderRequestByProductId(params.productKey)
                    ?.let { removeOrderRequest(it, false) }

                // The server makes the order first; its id and pay key are kept with the request.
                val order = purchasesRepository.createOrder(if (params.isSubscription) "subscription" else "product", params.itemId)
                // A failed order creation stops the flow before anything is saved or shown, and
                // its Failure goes to the callback.
                if (order !is ServiceResult.Success) { callback.invoke(order); return@launch }
                // The request keeps the server's order id and pay key together with the store
                // product and price fields; verifyPurchase later takes orderId from it.
                val orderRequest = OrderRequest(order.data.id, params.productKey, productDetails.productType, params.itemId, params.itemName, params.price, params.discountRate, params.discountedPrice, order.data.payKey)
                // Saved before the store screen opens, because onPurchasesUpdated can match the
                // store's purchase only through this saved request.
                saveOrderRequest(orderRequest, false)

                // Success here means only that the store screen opened; the purchase itself
                // arrives later through onPurchasesUpdated.
                val result = launchBillingFlow(activity, buildBillingFlowParams(activeSubs, productDetails))
                // When the screen couldn't open, the saved request is removed so no unused order
                // stays stored, and the failure is reported to analytics.
                if (result is ServiceResult.Failure) {
                    removeOrderRequest(orderRequest, false)
                    reportFailure(result, params.productKey)
                }
                callback.invoke(result)
            }.invokeOnCompletion { flowInProgress.set(false) }
        } else {
            callback.invoke(ServiceResult.Failure(ServiceError.BillingError.BillingFlowInProgress))
        }
    }

    /** Starts the purchase flow of [params] ([launchPurchaseFlow]), as the membership route names it. */
    internal fun launchBillingFlow(activity: Activity, params: PurchaseParams, callback: (ServiceResult<*>) -> Unit) =
        launchPurchaseFlow(activity, params, callback)

    /**
     * @return WARN. Возвращается Id периода, в который входит ключ подписки.
     */
    suspend fun queryActiveSubscriptionPeriod(): Int? {
        // Returns the period of the first membership subscription whose store key is among the
        // products of the returned subscription purchases. A store failure, a membership failure
        // or no match gives null. Unlike queryActivePurchases, unacknowledged purchases count
        // here.
        val activeSubsResult = getActiveSubscription()

        if (activeSubsResult !is ServiceResult.Success) {
            return null
        }

        val membership = membershipService.getMembership()
        if (membership is ServiceResult.Success) {
            // Flattens every product id of every purchase into one list for the match.
            val keys = buildList { activeSubsResult.data.forEach { purchase -> purchase.products.forEach(::add) } }
            return membership.data.subscriptions
                .firstOrNull { it.storeSubscriptionKey in keys }
                ?.period
        }
        return null
    }

    /**
     * Queries details for one subscription product. A null client gives Disconnected, a non-OK
     * code gives a Failure from the BillingResult, and a null list gives an empty Success.
     */
    suspend fun querySubscriptionDetails(key: String): ServiceResult<List<ProductDetails>> {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(key)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        val result = billingClient?.queryProductDetails(params)
            ?: return ServiceResult.Failure(ServiceError.BillingError.Disconnected)

        return when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                ServiceResult.Success(result.productDetailsList ?: emptyList())
            }
            else -> ServiceResult.Failure(result.billingResult.toBillingResult())
        }
    }

    /**
     * Same flow as querySubscriptionDetails, but for an in-app product.
     */
    suspend fun queryProductDetails(key: String): ServiceResult<List<ProductDetails>> {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(key)
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
        )
        if (productList.isEmpty()) {
            return ServiceResult.Failure(ServiceError.BillingError.EmptyProductList)
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        val result = billingClient?.queryProductDetails(params)
            ?: return ServiceResult.Failure(ServiceError.BillingError.Disconnected)

        return when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                ServiceResult.Success(result.productDetailsList ?: emptyList())
            }
            else -> ServiceResult.Failure(result.billingResult.toBillingResult())
        }
    }

    /**
     * Запрашивает покупки подписок пользователя.
     */
    private suspend fun getActiveSubscription(): ServiceResult<List<Purchase>> {
        // Wraps the callback-based queryPurchasesAsync so callers can suspend on it; the store's
        // callback resumes it with Success on OK and a Failure otherwise.
        return suspendCancellableCoroutine<ServiceResult<List<Purchase>>> { continuation ->
            val client = billingClient
            // With no client, it resumes at once with Disconnected and returns without querying.
            if (client == null) {
                continuation.resume(ServiceResult.Failure(ServiceError.BillingError.Disconnected))
                return@suspendCancellableCoroutine
            }
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(ServiceResult.Success(purchases))
                } else {
                    continuation.resume(ServiceResult.Failure(billingResult.toBillingResult()))
                }
            }
        }
    }
}
