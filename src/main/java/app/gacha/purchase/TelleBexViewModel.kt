/*
 * Reads a gacha id from saved state, finds its position in the cached list and starts loading the
 * campaign while the view model is built. List data and dialog data live in two separate flows
 * that are merged into uiState8, and onBaseIntent changes them. Load fetches the campaign's gacha
 * list into the GachaListUpdater cache and then copies the cache into the screen state. Purchase
 * buys the selected collection, sends a tracking event and writes the result to the cache. After
 * that it refreshes the list and hides the dialog. Errors and closing are passed on through the
 * inherited state setters.
 */
package app.gacha.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.gacha.update.GachaListUpdater
import app.messaging.GachaIdState
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.feature.gacha.purchase.intent.TelleBexIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import purchase.Close
import purchase.Clear
import purchase.DismissDialog
import purchase.Load
import purchase.Purchase
import purchase.ShowPurchaseDialog
import app.analytics2.TrackingManager
import app.analytics.event.TelleBexByMileage
import app.alert.toUiEffect
import app.destination.NavigationTarget
import app.events.ActionState
import app.events.ActionDone
import app.events.ServerErrorAction

class TelleBexViewModel(
    savedStateHandle: SavedStateHandle,
    private val cache: GachaListUpdater,
    private val campaignUseCase: GachaCampaignUseCaseImpl,
    private val transactionUseCase: GachaTransactionUseCaseImpl
) : ScreenViewModel() {

    private val gachaIdState = GachaIdState()
    private val _uiState8 = MutableStateFlow(TelleBexScreenState())
    /**
     * Dialog data is kept apart from the list state, so an update to one flow never overwrites
     * fields of the other.
     */
    private val _uiEffect = MutableStateFlow(TelleBexDialogState())
    /**
     * Emits when either source changes. WhileSubscribed(5000) keeps the upstream running for five
     * seconds after the last collector leaves, so a short gap in collection does not restart it.
     */
    val uiState8: StateFlow<TelleBexScreenState> =
        combine(_uiState8, _uiEffect) { uiState, uiEffect ->
            uiState.copy(dialogState = uiEffect)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TelleBexScreenState()
        )

    val initialIndex: Int

    init {
        // A missing argument falls back to id 1.
        val gachaId = savedStateHandle.get<Int>("gachaIdArg") ?: 1
        gachaIdState.id = gachaId
        // Cached ids are strings, so the number is formatted first: 7 matches "7". A null cache or
        // an unknown id gives -1.
        initialIndex = cache.gachas.orEmpty().indexOfFirst { it.id == "$gachaId" }
        loadCampaign()
    }

    fun onBaseIntent(event: TelleBexIntent) {
        when (event) {
            is ShowPurchaseDialog -> _uiEffect.update {
                it.copy(
                    isDialogVisible = true,
                    collectionToPurchase = event.collection
                )
            }

            is Load -> {
                // Loading is set before the coroutine starts, and idle is set only after the copy
                // below. If the fetch fails, the list that was already cached is shown.
                setLoading()
                viewModelScope.launch {
                    loadItems()
                    // This copies whatever the cache holds once the loadItems call has returned.
                    _uiState8.update { it.copy(collections = cache.gachas.orEmpty()) }
                    setIdle()
                }
            }

            is DismissDialog -> _uiEffect.update { it.copy(isDialogVisible = false) }
            is Purchase -> purchaseSelected()
            is Clear -> clearError()
            is Close -> closeScreen()
        }
    }

    /**
     * Any result other than success is dropped, so campaign keeps the default from
     * TelleBexScreenState.
     */
    private fun loadCampaign() {
            viewModelScope.launch {
                when (val result = campaignUseCase.getCampaign()) {
                    is ServiceResult.Success -> _uiState8.update { it.copy(campaign = result.data) }
                    else -> {}
                }

            }
    }

    private suspend fun loadItems() {
        when (val result = campaignUseCase.getCampaignGachaList()) {
            is ServiceResult.Success -> cache.updateGachas(result.data)
            else -> {}
        }
    }

    private fun purchaseSelected() {
        viewModelScope.launch {
            // The selection is read when the coroutine runs, not when the intent arrived.
            val collection = _uiEffect.value.collectionToPurchase
            if (collection != null) {
                when (val result = transactionUseCase.purchaseGacha(collection.id)) {
                    is ServiceResult.Success -> {
                        val gacha = result.data
                        TrackingManager.dispatchEvent(
                            TelleBexByMileage(
                                campaignTitle = uiState8.value.campaign.campaignTitle,
                                campaignId = uiState8.value.campaign.id,
                                itemType = gacha.itemType.name,
                                itemId = gacha.id,
                                itemName = gacha.displayName,
                                grade = gacha.grade.starCount,
                                mileagePrice = gacha.mileagePrice
                            ),
                            null
                        )
                        // This write happens before the list copy at the end of this coroutine, so
                        // that copy reads the cache after the update.
                        cache.replaceGachas(listOf(gacha))
                    }
                    is ServiceResult.Failure -> if (result.error is ServiceError.InvalidRequest) {
                        // An InvalidRequest error becomes ActionDone; every other failure is
                        // converted by toUiEffect into ServerErrorAction.
                        sendEvent(ActionDone(InvalidRequest))
                    } else {
                        sendEvent(ServerErrorAction(result.toUiEffect()))
                    }
                    // A loading result is not an answer: nothing was bought.
                    else -> {}
                }
            }
            // Always refresh the list and close the dialog, also when nothing was selected
            _uiState8.update { it.copy(collections = cache.gachas.orEmpty()) }
            // Clearing collectionToPurchase means a later Purchase without a new
            // ShowPurchaseDialog skips the transaction and only refreshes the list.
            _uiEffect.update { it.copy(isDialogVisible = false, collectionToPurchase = null) }
        }
    }

    /** Posts a one-shot action state (a refused purchase, for example) to the screen's state. */
    fun sendEvent(event: ActionState) = setState(event)

    /** Clears the shown error. */
    private fun clearError() = setState(ActionState.Idle)

    /** Asks the navigation host to leave the screen. */
    private fun closeScreen() = setSuccess(NavigationTarget)
}
